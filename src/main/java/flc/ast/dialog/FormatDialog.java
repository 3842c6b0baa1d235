/*
 * Bottom dialog that lists the choices for one video setting in a two-column grid and reports the
 * one the user picks. The caller must set type and selContent before the view is built: type picks
 * which list to load and is shown as the title, and selContent marks the current choice. A tap
 * moves the selected flag, passes the item's content to the listener and closes the dialog.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.FormatAdapter1;
import flc.ast.databinding.DialogFormatStyleBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import bean.FormatBean;

import stark.common.basic.base.BaseSmartDialog;

public class FormatDialog extends BaseSmartDialog<DialogFormatStyleBinding> {

    /**
     * Must be non-null when initView runs, since every loader calls equals on it.
     */
    public String selContent;
    /**
     * Must match one of the four literal titles in getDialogData exactly; it also becomes the
     * dialog title.
     */
    private String type;
    private List<FormatBean> mFormatBeans = new ArrayList<>();
    private FormatAdapter1 mFormatAdapter;
    /**
     * Starts at -1; each loader sets it to the matched index, or to 0 when nothing matches.
     */
    private int mCurrentPos = -1;

    private FormatSelectListener listener;
    
    public interface FormatSelectListener{
        void onSelect(String typeStr);
    }

    public FormatDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_format_style;
    }

    @Override
    public void initView(View view) {
        mFormatAdapter = new FormatAdapter1();
        mDataBinding.rvFormat.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mDataBinding.rvFormat.setAdapter(mFormatAdapter); 
        // Runs after the adapter is created because each loader ends by calling setList on it.
        getDialogData();
        mFormatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears the previous choice; this needs mCurrentPos to be a valid index, which
                // each loader ensures.
                mFormatAdapter.getItem(mCurrentPos).selected = false;   
                mFormatAdapter.getItem(position).selected = true;   
                mFormatAdapter.notifyDataSetChanged();
                mCurrentPos = position;
                if (listener != null) {
                    listener.onSelect(mFormatAdapter.getItem(mCurrentPos).content);
                }
                dismiss();
            }
        });
    }

    public void setListener(FormatSelectListener listener) {
        this.listener = listener;
    }
    
    public void setType(String type){
        this.type = type;
    }

    private void getDialogData() {
        mDataBinding.tvTitle.setText(type);
        // An unknown type loads no list, so the grid is empty and no click can happen.
        switch (type) {
            case "目标格式":
                getTargetData();
                break;
            case "分辨率":
                getResolution();
                break;
            case "帧率":
                getFrameData();
                break;
            case "码率":
                getCodeData();
                break;

            default:
                break;
        }
    }

    private void getTargetData() {
        mFormatBeans.add(new FormatBean("mp4", false));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.avi_recommend), false));
        mFormatBeans.add(new FormatBean("mkv", false));
        mFormatBeans.add(new FormatBean("3gp", false));
        mFormatBeans.add(new FormatBean("mov", false));
        // With duplicate contents the last match wins; for example, selContent "mkv" sets
        // mCurrentPos to 2.
        for (int i = 0; i < mFormatBeans.size(); i++) {
            if (selContent.equals(mFormatBeans.get(i).content)) {
                mCurrentPos = i;
            }
        }
        if (mCurrentPos != -1) {
            mFormatBeans.get(mCurrentPos).selected = true;
        } else {
            // With no match, item 0 becomes the current position but is not marked selected, so
            // nothing shows as chosen until a tap.
            mCurrentPos = 0;
        }
        mFormatAdapter.setList(mFormatBeans);
    }


    private void getResolution() {
        mFormatBeans.add(new FormatBean("2k", false));
        // Recommended entries come from string resources, so selContent must equal that resource
        // text to match.
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.p_recommend), false));
        mFormatBeans.add(new FormatBean("720P", false));
        mFormatBeans.add(new FormatBean("540P", false));
        mFormatBeans.add(new FormatBean("480P", false));
        for (int i = 0; i < mFormatBeans.size(); i++) {
            if (selContent.equals(mFormatBeans.get(i).content)) {
                mCurrentPos = i;
            }
        }
        if (mCurrentPos != -1) {
            mFormatBeans.get(mCurrentPos).selected = true;
        } else {
            mCurrentPos = 0;
        }
        mFormatAdapter.setList(mFormatBeans);
    }

    private void getFrameData() {
        mFormatBeans.add(new FormatBean("80fps", false));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.fps_recommend), false));
        mFormatBeans.add(new FormatBean("40fps", false));
        mFormatBeans.add(new FormatBean("30fps", false));
        mFormatBeans.add(new FormatBean("20fps", false));
        for (int i = 0; i < mFormatBeans.size(); i++) {
            if (selContent.equals(mFormatBeans.get(i).content)) {
                mCurrentPos = i;
            }
        }
        if (mCurrentPos != -1) {
            mFormatBeans.get(mCurrentPos).selected = true;
        } else {
            mCurrentPos = 0;
        }
        mFormatAdapter.setList(mFormatBeans);
    }

    private void getCodeData() {
        // The bitrate list has four entries, while the other three lists have five.
        mFormatBeans.add(new FormatBean("250kbps", false));
        mFormatBeans.add(new FormatBean(getContext().getString(R.string.kbps_recommend), false));
        mFormatBeans.add(new FormatBean("5000kbps", false));
        mFormatBeans.add(new FormatBean("8000kbps", false));
        for (int i = 0; i < mFormatBeans.size(); i++) {
            if (selContent.equals(mFormatBeans.get(i).content)) {
                mCurrentPos = i;
            }
        }
        if (mCurrentPos != -1) {
            mFormatBeans.get(mCurrentPos).selected = true;
        } else {
            mCurrentPos = 0;
        }
        mFormatAdapter.setList(mFormatBeans);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }
}
