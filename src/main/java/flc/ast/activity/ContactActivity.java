/*
 * Reads the device contacts in the background, keeps those with both a name and a phone number,
 * and lets the user pick them for sending. Selection is tracked twice: as the selected flag on
 * each ContactInfo and as names in mSelectName, a list the adapter reads directly. Row taps and
 * the select-all toggle update both, then refresh the hint text and the list. Sending copies the
 * chosen names and phones into one TfContactInfo, hands it to TransferableSendManager and shows
 * the QR popup.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.adapter.ContactsAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivityContactBinding;
import flc.ast.popup.FileSendShowQrPopup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import helper.SelectionHintUtil;

import java.util.ArrayList;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class ContactActivity extends BaseAc<ActivityContactBinding> {
    /**
     * Names of the selected contacts; the adapter is given this same list object, so it must be
     * changed in place and not replaced.
     */
    private List<String> mSelectName;
    /**
     * True when the next tap on select-all should select everything, false when it should clear
     * the selection.
     */
    private boolean mClickSelectAll;
    private ContactsAdapter mContactsAdapter;
    /**
     * Name and phone pairs for the current send, cleared and rebuilt on each send tap.
     */
    private List<ChildBean> mChildBeans;

    @Override
    public int onCreate() {
        return R.layout.activity_contact;
    }

    @Override
    public void initView() {
        mChildBeans = new ArrayList<>();
        mClickSelectAll = true;
        mSelectName = new ArrayList<>();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mContactsAdapter = new ContactsAdapter();
        mDataBinding.rvList.setAdapter(mContactsAdapter);
        mDataBinding.tvTitle.setOnClickListener(this);
        mContactsAdapter.selectedNames = mSelectName;
        mContactsAdapter.setOnItemClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvSelectedHint.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The loading dialog stays up until accept runs; the dismissDialog call at its end covers
        // both the empty and the filled result.
        showDialog(getString(R.string.load_ing_text));
        RxUtil.create(new RxUtil.Callback<List<ContactInfo>>() {
            @SuppressLint("MissingPermission")
            @Override
            public void doBackground(ObservableEmitter<List<ContactInfo>> emitter) {
                emitter.onNext(ContactUtil.getAllContact());
            }

            @Override
            public void accept(List<ContactInfo> contactInfos) {
                if (contactInfos == null || contactInfos.size() == 0) {
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.rvList.setVisibility(View.GONE);
                } else {
                    // Entries without a name or phone are removed in place. After remove(i) the
                    // next item shifts down to i, so i is decremented to test it instead of
                    // skipping it; for example, removing index 2 moves the old index 3 to 2.
                    for (int i = 0; i < contactInfos.size(); i++) {
                        if (TextUtils.isEmpty(contactInfos.get(i).getName()) || TextUtils.isEmpty(contactInfos.get(i).getPhone())) {
                            contactInfos.remove(i);
                            i--;
                        }
                    }
                    // If every entry was dropped by the filter, the no-data text is shown instead
                    // of the list.
                    if (!CollectionUtils.isEmpty(contactInfos)) {
                        mDataBinding.tvNotData.setVisibility(View.GONE);
                        mDataBinding.rvList.setVisibility(View.VISIBLE);
                        mContactsAdapter.setNewInstance(contactInfos);
                        mContactsAdapter.notifyDataSetChanged();
                    } else {
                        mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                        mDataBinding.rvList.setVisibility(View.GONE);
                    }
                }
                dismissDialog();
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvSelectAll) {
            if (!CollectionUtils.isEmpty(mContactsAdapter.getData())) {
                // mSelectName is rebuilt on every toggle: selecting fills it with every contact's
                // name, clearing leaves it empty, so the hint then counts zero.
                mSelectName.clear();
                if (mClickSelectAll) {
                    mClickSelectAll = false;
                    for (ContactInfo contact : mContactsAdapter.getData()) {
                        if (!contact.isSelected()) {
                            contact.setSelected(true);
                        }
                        mSelectName.add(contact.getName());
                    }
                    mDataBinding.tvSelectAll.setSelected(true);
                } else {
                    mClickSelectAll = true;
                    for (ContactInfo contact : mContactsAdapter.getData()) {
                        if (contact.isSelected()) {
                            contact.setSelected(false);
                        }
                        mDataBinding.tvSelectAll.setSelected(false);
                    }
                }
                // The hint starts with transfer_left_hint, and SelectionHintUtil adds the count
                // from mSelectName to the hint view.
                StringBuilder builder = new StringBuilder().append(getString(R.string.transfer_left_hint));
                SelectionHintUtil.showSelectedCount(mSelectName, builder, "", mDataBinding.tvSelectedHint);
                mContactsAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(R.string.no_data_modify_hint);
            }

        } else if (id == R.id.tvTitle) {
            onBackPressed();
        } else {
            super.onClick(v);
        }

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Searches mSelectName for the tapped contact's name; index ends at the first match, which
        // remove(int) then drops. Selection is keyed by name, so contacts with equal names share
        // one entry.
        boolean isSelected = false;
        int index = -1;
        for (String name : mSelectName) {
            index++;
            if (mContactsAdapter.getItem(position).getName().equals(name)) {
                isSelected = true;
                break;
            }
        }
        if (isSelected) {
            mContactsAdapter.getItem(position).setSelected(false);
            mSelectName.remove(index);
        } else {
            mContactsAdapter.getItem(position).setSelected(true);
            mSelectName.add(mContactsAdapter.getItem(position).getName());
        }
        // Brings the select-all button back in line with the flags after each single toggle.
        hasSelectAll();
        StringBuilder builder = new StringBuilder().append(getString(R.string.transfer_left_hint));
        SelectionHintUtil.showSelectedCount(mSelectName, builder, "", mDataBinding.tvSelectedHint);
        mContactsAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the select-all button on only when every contact is flagged; with no contacts the loop
     * finds nothing unflagged, so the button shows selected and the next tap clears.
     */
    private void hasSelectAll() {
        boolean notHasSelectAll = false;
        for (ContactInfo allConText : mContactsAdapter.getData()) {
            if (!allConText.isSelected()) {
                notHasSelectAll = true;
            }

        }
        if (notHasSelectAll) {
            mClickSelectAll = true;
            mDataBinding.tvSelectAll.setSelected(false);
        } else {
            mClickSelectAll = false;
            mDataBinding.tvSelectAll.setSelected(true);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSend) {
            if (!CollectionUtils.isEmpty(mSelectName)) {
                mChildBeans.clear();
                List<ContactInfo> contactList = new ArrayList<>();
                List<Transferable> transferables = new ArrayList<>();
                for (String name : mSelectName) {
                    // Each selected name pulls in every valid contact with that name, copying only
                    // name and phone into a fresh ContactInfo.
                    for (ContactInfo contact : mContactsAdapter.getValidData()) {
                        if (name.equals(contact.getName())) {
                            ContactInfo contactInfo = new ContactInfo();
                            contactInfo.setName(contact.getName());
                            contactInfo.setPhone(contact.getPhone());
                            contactList.add(contactInfo);
                            mChildBeans.add(new ChildBean(contact.getName(), contact.getPhone()));
                        }
                    }
                }
                // All chosen contacts are sent together as one Transferable.
                transferables.add(new TfContactInfo(contactList));

                for (ContactInfo contact : contactList) {
                    int nameSize = contact.getName().length();
                    int phoneSize = contact.getPhone().length();
                }
                addSendRecordData();
                // The transferables are set on the shared send manager before the QR popup is
                // shown.
                TransferableSendManager.getInstance().setTransferables(transferables);
                showSendShowQrPopup();

            } else {
                ToastUtils.showShort(getString(R.string.please_first_choose_hint));
            }
        }
    }


    /**
     * Builds a send record of type 5 stamped with the current time as yyyy/MM/dd HH:mm. Its
     * description is the contact count, then the file_size_text string, then the summed size
     * formatted by byte2FitMemorySize with zero decimal places.
     */
    private void addSendRecordData() {
        if (!CollectionUtils.isEmpty(mChildBeans)) {
            long size = 0;
            for (ChildBean bean : mChildBeans) {
                size += Math.max(0, FileUtils.getLength(bean.getPath())); // a contact has no file (-1)
            }
            SendBean sendBean = new SendBean();
            sendBean.setType(5);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            sendBean.setDesc(mChildBeans.size() + getString(R.string.file_size_text) + ConvertUtils.byte2FitMemorySize(size, 0));
            sendBean.setBeans(mChildBeans);
        }
    }

    private void showSendShowQrPopup() {
        FileSendShowQrPopup fileSendShowQrPopup = new FileSendShowQrPopup(mContext);
        new XPopup.Builder(mContext).hasShadowBg(true)
                .hasBlurBg(false)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(fileSendShowQrPopup).show();
    }
}
