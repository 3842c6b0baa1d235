/*
 * A full-screen picker with four tabs: pictures, videos, audio and documents. It loads each kind
 * of file in the background and lets the user tick up to 20 paths. Every tab shares one
 * RecyclerView, and its layout manager, padding and adapter are swapped on each load.
 * selectedPaths is emptied whenever the tab changes. When the add button is tapped, the chosen
 * files are copied in the background under "/selfDefinedFolder". The folder detail screen's list
 * is then extended with the copies, its collected folder bean replaced, and its list or empty view
 * shown. This only happens when the listener is an AddFileCallback.
 */
package flc.ast.popup;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.FullScreenPopupView;

import flc.ast.activity.SelfFolderDetailActivity;
import flc.ast.activity.SelfFolderDetailActivity.AddFileCallback;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.AudioAdapter;
import flc.ast.adapter.DocManagerAdapter;
import flc.ast.adapter.TabAdapter;
import flc.ast.databinding.PopupAddFileStyleBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import helper.SelectionHintUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kuailian.huanji.kexinrui.R;

import loader.MediaFileLoader;

import manager.CollectManager;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The audio and document tabs switch only after their permission is granted. The picture and video
 * tabs switch at once.
 */
public class AddFilePopup extends FullScreenPopupView {
    /**
     * Shared by the picture and video tabs. Its isVideo flag is set on each load to say which kind
     * it is showing.
     */
    public AlbumAdapter albumAdapter;
    public AudioAdapter audioAdapter;
    public FileSelectListener listener;
    public PopupAddFileStyleBinding binding;
    public TabAdapter tabAdapter;
    public DocManagerAdapter docAdapter;
    /**
     * Paths ticked in the current tab, at most 20. It is cleared on every tab change, so it never
     * mixes file kinds.
     */
    public List<String> selectedPaths;


    /**
     * Declares no methods. The add button treats the listener as an AddFileCallback to reach the
     * folder detail activity.
     */
    public interface FileSelectListener {
    }

    public void setListener(FileSelectListener listener) {
        this.listener = listener;
    }

    public AddFilePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_add_file_style;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        selectedPaths = new ArrayList<>();
        tabAdapter = new TabAdapter();
        // Four columns, so all four tab titles from add_file_arr sit on one row.
        binding.rvTab.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvTab.setAdapter(tabAdapter);
        tabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.add_file_arr)));
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked, a toast is shown and the popup stays open.
                if (CollectionUtils.isEmpty(selectedPaths)) {
                    ToastUtils.showShort(R.string.please_add_tips);
                } else {
                    dismiss();
                    if (listener != null) {
                        // paths refers to the same list object as selectedPaths, not a snapshot.
                        List<String> paths = selectedPaths;
                        AddFileCallback callback = (AddFileCallback) listener;
                        // The copies run in the background; the folder is updated once they are done.
                        RxUtil.create(new RxUtil.Callback<List<String>>() {
                            @Override
                            public void doBackground(ObservableEmitter<List<String>> emitter) {
                                List<String> copies = new ArrayList<>();
                                // Copy each selected file into the custom folder and record the copy
                                for (String sourcePath : paths) {
                                    // Each target path is produced by
                                    // FileUtil.generateFilePathByName from the folder name
                                    // "/selfDefinedFolder" and the source's file name.
                                    String targetPath = FileUtil.generateFilePathByName("/selfDefinedFolder", FileUtils.getFileName(FileUtils.getFileName(sourcePath)));
                                    FileUtils.copy(sourcePath, targetPath);
                                    copies.add(targetPath);
                                }
                                emitter.onNext(copies);
                            }

                            @Override
                            public void accept(List<String> copies) {
                                // Appends the copies to the activity's list and stores that list
                                // on the current bean. The stored entry is then swapped through
                                // updateCollect, which matches on the old static bean. The static
                                // bean is updated next, so the following add matches the newly
                                // stored one.
                                callback.activity.mCurrentList.addAll(copies);
                                callback.activity.mCurrentBean.paths = callback.activity.mCurrentList;
                                CollectManager.getInstance().updateCollect(SelfFolderDetailActivity.sCurrentFolderBean, callback.activity.mCurrentBean);
                                SelfFolderDetailActivity.sCurrentFolderBean = callback.activity.mCurrentBean;
                                callback.activity.mFolderDocAdapter.setList(callback.activity.mCurrentList);
                                // The list shows when the folder has any paths; otherwise the
                                // no-data text is shown.
                                if (!CollectionUtils.isEmpty(callback.activity.mCurrentList)) {
                                    callback.activity.mDataBinding.rvList.setVisibility(View.VISIBLE);
                                    callback.activity.mDataBinding.tvNoData.setVisibility(View.GONE);
                                } else {
                                    callback.activity.mDataBinding.rvList.setVisibility(View.GONE);
                                    callback.activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }
            }
        });
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position 0 loads pictures, 1 videos, 2 audio and 3 documents. Each branch clears
                // the selection, refreshes the add button label, highlights the tab and reloads
                // the list.
                switch (position) {
                    case 0:
                        selectedPaths.clear();
                        SelectionHintUtil.showSelectedCount(selectedPaths, new StringBuilder().append(getContext().getString(R.string.add_left_text)), "", binding.tvAdd);
                        tabAdapter.selectedPosition = position;
                        tabAdapter.notifyDataSetChanged();
                        getPicData();
                        break;
                    case 1:
                        selectedPaths.clear();
                        SelectionHintUtil.showSelectedCount(selectedPaths, new StringBuilder().append(getContext().getString(R.string.add_left_text)), "", binding.tvAdd);
                        tabAdapter.selectedPosition = position;
                        tabAdapter.notifyDataSetChanged();
                        getVideoData();
                        break;
                    case 2:
                        // All state changes sit inside onGranted. If the permission is refused,
                        // the previous tab, its list and its selection stay as they were.
                        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO").reqPermissionDesc(getContext().getString(R.string.req_local_audio_tips)).callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                selectedPaths.clear();
                                SelectionHintUtil.showSelectedCount(selectedPaths, new StringBuilder().append(getContext().getString(R.string.add_left_text)), "", binding.tvAdd);
                                tabAdapter.selectedPosition = position;
                                tabAdapter.notifyDataSetChanged();
                                getAudioData();
                            }
                        }).request();
                        break;
                    case 3:
                        // Documents need the manage-external-storage permission. On refusal
                        // nothing changes, as in the audio case.
                        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getContext().getString(R.string.doc_req_local_tips)).callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                selectedPaths.clear();
                                SelectionHintUtil.showSelectedCount(selectedPaths, new StringBuilder().append(getContext().getString(R.string.add_left_text)), "", binding.tvAdd);
                                tabAdapter.selectedPosition = position;
                                tabAdapter.notifyDataSetChanged();
                                getDocData();
                            }
                        }).request();
                        break;
                }
            }
        });

        albumAdapter = new AlbumAdapter();
        albumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap toggles the item. A ticked item is unticked and its path removed. An
                // unticked one is ticked only while fewer than 20 are chosen. For example, with 20
                // already chosen, a 21st tap only shows the max_20 toast, and the count stays at
                // 20.
                if (albumAdapter.getItem(position).isChecked()) {
                    selectedPaths.remove(albumAdapter.getItem(position).getPath());
                    albumAdapter.getItem(position).setChecked(false);
                } else {
                    if (selectedPaths.size() < 20) {
                        albumAdapter.getItem(position).setChecked(true);
                        selectedPaths.add(albumAdapter.getItem(position).getPath());
                    } else {
                        ToastUtils.showShort(R.string.max_20_data_tips);
                    }
                }
                // Runs after every tap, including a refused one, so the add button label always
                // matches selectedPaths.
                SelectionHintUtil.showSelectedCount(selectedPaths, new StringBuilder().append(getContext().getString(R.string.add_left_text)), "", binding.tvAdd);
                albumAdapter.notifyDataSetChanged();
            }
        });

        audioAdapter = new AudioAdapter();
        audioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same toggle and 20-item cap as the picture and video grid, but using the audio
                // item's selected flag.
                if (audioAdapter.getItem(position).isSelected()) {
                    selectedPaths.remove(audioAdapter.getItem(position).getPath());
                    audioAdapter.getItem(position).setSelected(false);
                } else {
                    if (selectedPaths.size() < 20) {
                        audioAdapter.getItem(position).setSelected(true);
                        selectedPaths.add(audioAdapter.getItem(position).getPath());
                    } else {
                        ToastUtils.showShort(R.string.max_20_data_tips);
                    }
                }
                SelectionHintUtil.showSelectedCount(selectedPaths, new StringBuilder().append(getContext().getString(R.string.add_left_text)), "", binding.tvAdd);
                audioAdapter.notifyDataSetChanged();
            }
        });

        docAdapter = new DocManagerAdapter();
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same toggle and 20-item cap for documents.
                if (docAdapter.getItem(position).isSelected()) {
                    selectedPaths.remove(docAdapter.getItem(position).getPath());
                    docAdapter.getItem(position).setSelected(false);
                } else {
                    if (selectedPaths.size() < 20) {
                        docAdapter.getItem(position).setSelected(true);
                        selectedPaths.add(docAdapter.getItem(position).getPath());
                    } else {
                        ToastUtils.showShort(R.string.max_20_data_tips);
                    }
                }
                SelectionHintUtil.showSelectedCount(selectedPaths, new StringBuilder().append(getContext().getString(R.string.add_left_text)), "", binding.tvAdd);
                docAdapter.notifyDataSetChanged();
            }
        });
        // Set once before any document list is loaded into docAdapter.
        docAdapter.editMode = true;

        // Opens on the picture tab. No permission is requested for pictures or videos here.
        getPicData();
    }

    private void getPicData() {
        // Loads media of type 1 in the background and fills a three-column grid with 16dp left and
        // 12dp right padding. An empty result hides the list and shows tvNotData.
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                emitter.onNext(MediaFileLoader.loadMedia(getContext(), 1));
            }

            @Override
            public void accept(List albumFiles) {
                if (!CollectionUtils.isEmpty(albumFiles)) {
                    binding.tvNotData.setVisibility(View.GONE);
                    binding.rvList.setVisibility(View.VISIBLE);
                    binding.rvList.setPadding(SizeUtils.dp2px(16.0F), 0, SizeUtils.dp2px(12.0F), 0);
                    binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    // isVideo is cleared here because the same adapter may last have held videos.
                    albumAdapter.isVideo = false;
                    binding.rvList.setAdapter(albumAdapter);
                    albumAdapter.setList(albumFiles);
                } else {
                    binding.tvNotData.setVisibility(View.VISIBLE);
                    binding.rvList.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getVideoData() {
        // Same as the picture load, but with media type 2 and isVideo set to true.
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                emitter.onNext(MediaFileLoader.loadMedia(getContext(), 2));
            }

            @Override
            public void accept(List albumFiles) {
                if (!CollectionUtils.isEmpty(albumFiles)) {
                    binding.tvNotData.setVisibility(View.GONE);
                    binding.rvList.setVisibility(View.VISIBLE);
                    binding.rvList.setPadding(SizeUtils.dp2px(16.0F), 0, SizeUtils.dp2px(12.0F), 0);
                    binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    albumAdapter.isVideo = true;
                    binding.rvList.setAdapter(albumAdapter);
                    albumAdapter.setList(albumFiles);
                } else {
                    binding.tvNotData.setVisibility(View.VISIBLE);
                    binding.rvList.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getAudioData() {
        // Audio uses a plain vertical list. Padding is reset to zero to undo the grid padding left
        // by the picture or video tabs.
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List audioBeans) {
                if (!CollectionUtils.isEmpty(audioBeans)) {
                    binding.tvNotData.setVisibility(View.GONE);
                    binding.rvList.setVisibility(View.VISIBLE);
                    binding.rvList.setPadding(0, 0, 0, 0);
                    binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.rvList.setAdapter(audioAdapter);
                    audioAdapter.setList(audioBeans);
                } else {
                    binding.tvNotData.setVisibility(View.VISIBLE);
                    binding.rvList.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getDocData() {
        // These eight type strings are passed unchanged to MediaLoader.loadDoc as the document
        // filter.
        List<String> types = new ArrayList<>();
        types.add("application/doc");
        types.add("application/docx");
        types.add("application/xls");
        types.add("application/xlsx");
        types.add("application/ppt");
        types.add("application/pptx");
        types.add("application/pdf");
        types.add("application/txt");
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                emitter.onNext(MediaLoader.loadDoc(types));
            }

            @Override
            public void accept(List docBeans) {

                if (!CollectionUtils.isEmpty(docBeans)) {
                    binding.tvNotData.setVisibility(View.GONE);
                    binding.rvList.setVisibility(View.VISIBLE);
                    binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.rvList.setAdapter(docAdapter);
                    // Padding is reset for the same reason as in the audio list.
                    binding.rvList.setPadding(0, 0, 0, 0);
                    docAdapter.setList(docBeans);
                } else {
                    binding.tvNotData.setVisibility(View.VISIBLE);
                    binding.rvList.setVisibility(View.GONE);
                }
            }
        });
    }
}
