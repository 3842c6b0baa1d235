/*
 * An anchored drop-down of classification options read from change_classify_arr. The entry at
 * selectedIndex is marked as chosen. A tap closes the popup, stores the chosen position on the
 * change record activity and asks it to show that category.
 */
package flc.ast.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.activity.ChangeRecordActivity.ClassifyCallback;
import flc.ast.adapter.ChangeClassifyAdapter;
import flc.ast.databinding.PopupChangeClassifyStyleBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Arrays;

import kuailian.huanji.kexinrui.R;

public class ChangeClassifyPopup extends AttachPopupView {

    public ClassifyListener listener;
    public ChangeClassifyAdapter adapter;

    /**
     * Read only in onCreate, so it must be set before the popup is first created to mark the
     * current choice.
     */
    public int selectedIndex;

    public void setListener(ClassifyListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_change_classify_style;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopupChangeClassifyStyleBinding binding = DataBindingUtil.bind(getPopupImplView());
        binding.rvOption.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChangeClassifyAdapter();
        binding.rvOption.setAdapter(adapter);
        adapter.selectedPosition = selectedIndex;
        adapter.setList(Arrays.asList(getContext().getResources().getStringArray(R.array.change_classify_arr)));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                dismiss();
                if (listener != null) {
                    // The listener is treated as a ClassifyCallback, whose activity field points
                    // to the change record screen.
                    ClassifyCallback callback = (ClassifyCallback) listener;
                    // The index is stored before showClassifyData, so the activity already holds
                    // the new choice when it shows the category.
                    callback.activity.mSelClassifyIndex = position;
                    callback.activity.showClassifyData(position);
                }
            }
        });
    }

    /**
     * Declares no methods. It only carries the ClassifyCallback, which is cast on click.
     */
    public interface ClassifyListener {
    }

    public ChangeClassifyPopup(@NonNull Context context) {
        super(context);
    }
}
