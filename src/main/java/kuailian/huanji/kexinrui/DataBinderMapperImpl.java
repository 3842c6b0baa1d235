/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding for 53
 * layouts: activities, dialogs, fragments, list rows and popups. TAGS pairs each layout id with
 * the tag its root view must carry. getDataBinder checks that tag before building a binding, and
 * getLayoutId searches the same table in reverse. Only the single-view path yields a binding; the
 * multi-view overload and BR id conversion return null. The table is filled once in the static
 * initializer and only read afterwards.
 */
package kuailian.huanji.kexinrui;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityAppBindingImpl;
import flc.ast.databinding.ActivityAppManagerBindingImpl;
import flc.ast.databinding.ActivityAudioBindingImpl;
import flc.ast.databinding.ActivityAudioFormatBindingImpl;
import flc.ast.databinding.ActivityAudioManagerBindingImpl;
import flc.ast.databinding.ActivityChangeRecordBindingImpl;
import flc.ast.databinding.ActivityContactBindingImpl;
import flc.ast.databinding.ActivityDocManagerBindingImpl;
import flc.ast.databinding.ActivityFileDetailBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityLocalFileBindingImpl;
import flc.ast.databinding.ActivityPicFormatBindingImpl;
import flc.ast.databinding.ActivityPicVideoBindingImpl;
import flc.ast.databinding.ActivityPicVideoManagerBindingImpl;
import flc.ast.databinding.ActivitySelAudioBindingImpl;
import flc.ast.databinding.ActivitySelfFolderDetailBindingImpl;
import flc.ast.databinding.ActivitySendFileSearchBindingImpl;
import flc.ast.databinding.ActivityVideoFormatBindingImpl;
import flc.ast.databinding.DialogFileInformationBindingImpl;
import flc.ast.databinding.DialogFormatIngStyleBindingImpl;
import flc.ast.databinding.DialogFormatStyleBindingImpl;
import flc.ast.databinding.DialogInputNameStyle1BindingImpl;
import flc.ast.databinding.DialogInputPwdStyleBindingImpl;
import flc.ast.databinding.DialogModifyPwdStyleBindingImpl;
import flc.ast.databinding.DialogProgressStyleBindingImpl;
import flc.ast.databinding.DialogSetPwdStyleBindingImpl;
import flc.ast.databinding.FragmentChangeBindingImpl;
import flc.ast.databinding.FragmentFolderBindingImpl;
import flc.ast.databinding.FragmentHomeBindingImpl;
import flc.ast.databinding.ItemRvAlbumManagerStyleBindingImpl;
import flc.ast.databinding.ItemRvAlbumStyleBindingImpl;
import flc.ast.databinding.ItemRvAppManagerStyleBindingImpl;
import flc.ast.databinding.ItemRvAppStyleBindingImpl;
import flc.ast.databinding.ItemRvAudioStyleBindingImpl;
import flc.ast.databinding.ItemRvChangeClassifyStyleBindingImpl;
import flc.ast.databinding.ItemRvChangeRecordStyleBindingImpl;
import flc.ast.databinding.ItemRvChooseAudioManagerStyleBindingImpl;
import flc.ast.databinding.ItemRvFixFolderStyleBindingImpl;
import flc.ast.databinding.ItemRvFormatStyle1BindingImpl;
import flc.ast.databinding.ItemRvImgFormatStyleBindingImpl;
import flc.ast.databinding.ItemRvSearchStyleBindingImpl;
import flc.ast.databinding.ItemRvSelfFolderStyleBindingImpl;
import flc.ast.databinding.ItemRvTabStyleBindingImpl;
import flc.ast.databinding.PopupAddFileStyleBindingImpl;
import flc.ast.databinding.PopupChangeClassifyStyleBindingImpl;
import flc.ast.databinding.PopupChangeFileEditStyleBindingImpl;
import flc.ast.databinding.PopupDeleteStyleBindingImpl;
import flc.ast.databinding.PopupFileEditStyleBindingImpl;
import flc.ast.databinding.PopupFileTypeStyleBindingImpl;
import flc.ast.databinding.PopupFolderEditStyleBindingImpl;
import flc.ast.databinding.PopupRenameStyleBindingImpl;
import flc.ast.databinding.PopupSendShowQrStyleBindingImpl;
import flc.ast.databinding.PopupTransferFileBindingImpl;

/** Maps each binding layout (root tag {@code layout/<name>_0}) to its binding class, as the data-binding compiler would. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by R.layout id, with the expected root-view tag as the value: "layout/", then the
     * layout name, then "_0". A SparseArray keeps int keys without boxing and binary-searches them
     * on get. An id that is not present yields null.
     */
    private static final SparseArray<String> TAGS = new SparseArray<>();

    static {
        // Adding a layout needs both an entry here and a case in getDataBinder. An entry with no
        // case reaches the final return null. A case with no entry is never reached, because the
        // null-tag check returns first. A repeated key would replace the earlier tag rather than
        // add a second one.
        TAGS.put(R.layout.activity_app, "layout/activity_app_0");
        TAGS.put(R.layout.activity_app_manager, "layout/activity_app_manager_0");
        TAGS.put(R.layout.activity_audio, "layout/activity_audio_0");
        TAGS.put(R.layout.activity_audio_format, "layout/activity_audio_format_0");
        TAGS.put(R.layout.activity_audio_manager, "layout/activity_audio_manager_0");
        TAGS.put(R.layout.activity_change_record, "layout/activity_change_record_0");
        TAGS.put(R.layout.activity_contact, "layout/activity_contact_0");
        TAGS.put(R.layout.activity_doc_manager, "layout/activity_doc_manager_0");
        TAGS.put(R.layout.activity_file_detail, "layout/activity_file_detail_0");
        TAGS.put(R.layout.activity_home, "layout/activity_home_0");
        TAGS.put(R.layout.activity_local_file, "layout/activity_local_file_0");
        TAGS.put(R.layout.activity_pic_format, "layout/activity_pic_format_0");
        TAGS.put(R.layout.activity_pic_video, "layout/activity_pic_video_0");
        TAGS.put(R.layout.activity_pic_video_manager, "layout/activity_pic_video_manager_0");
        TAGS.put(R.layout.activity_sel_audio, "layout/activity_sel_audio_0");
        TAGS.put(R.layout.activity_self_folder_detail, "layout/activity_self_folder_detail_0");
        TAGS.put(R.layout.activity_send_file_search, "layout/activity_send_file_search_0");
        TAGS.put(R.layout.activity_video_format, "layout/activity_video_format_0");
        // The trailing 1 in dialog_input_name_style1 is part of the layout name, so its tag ends
        // in style1_0; the _0 suffix is appended after it.
        TAGS.put(R.layout.dialog_file_information, "layout/dialog_file_information_0");
        TAGS.put(R.layout.dialog_format_ing_style, "layout/dialog_format_ing_style_0");
        TAGS.put(R.layout.dialog_format_style, "layout/dialog_format_style_0");
        TAGS.put(R.layout.dialog_input_name_style1, "layout/dialog_input_name_style1_0");
        TAGS.put(R.layout.dialog_input_pwd_style, "layout/dialog_input_pwd_style_0");
        TAGS.put(R.layout.dialog_modify_pwd_style, "layout/dialog_modify_pwd_style_0");
        TAGS.put(R.layout.dialog_progress_style, "layout/dialog_progress_style_0");
        TAGS.put(R.layout.dialog_set_pwd_style, "layout/dialog_set_pwd_style_0");
        TAGS.put(R.layout.fragment_change, "layout/fragment_change_0");
        TAGS.put(R.layout.fragment_folder, "layout/fragment_folder_0");
        TAGS.put(R.layout.fragment_home, "layout/fragment_home_0");
        TAGS.put(R.layout.item_rv_album_manager_style, "layout/item_rv_album_manager_style_0");
        TAGS.put(R.layout.item_rv_album_style, "layout/item_rv_album_style_0");
        TAGS.put(R.layout.item_rv_app_manager_style, "layout/item_rv_app_manager_style_0");
        TAGS.put(R.layout.item_rv_app_style, "layout/item_rv_app_style_0");
        TAGS.put(R.layout.item_rv_audio_style, "layout/item_rv_audio_style_0");
        TAGS.put(R.layout.item_rv_change_classify_style, "layout/item_rv_change_classify_style_0");
        TAGS.put(R.layout.item_rv_change_record_style, "layout/item_rv_change_record_style_0");
        TAGS.put(R.layout.item_rv_choose_audio_manager_style, "layout/item_rv_choose_audio_manager_style_0");
        TAGS.put(R.layout.item_rv_fix_folder_style, "layout/item_rv_fix_folder_style_0");
        // Same rule as above: item_rv_format_style1 keeps its 1 in the name and gets _0 appended,
        // giving layout/item_rv_format_style1_0.
        TAGS.put(R.layout.item_rv_format_style1, "layout/item_rv_format_style1_0");
        TAGS.put(R.layout.item_rv_img_format_style, "layout/item_rv_img_format_style_0");
        TAGS.put(R.layout.item_rv_search_style, "layout/item_rv_search_style_0");
        TAGS.put(R.layout.item_rv_self_folder_style, "layout/item_rv_self_folder_style_0");
        TAGS.put(R.layout.item_rv_tab_style, "layout/item_rv_tab_style_0");
        TAGS.put(R.layout.popup_add_file_style, "layout/popup_add_file_style_0");
        TAGS.put(R.layout.popup_change_classify_style, "layout/popup_change_classify_style_0");
        TAGS.put(R.layout.popup_change_file_edit_style, "layout/popup_change_file_edit_style_0");
        TAGS.put(R.layout.popup_delete_style, "layout/popup_delete_style_0");
        TAGS.put(R.layout.popup_file_edit_style, "layout/popup_file_edit_style_0");
        TAGS.put(R.layout.popup_file_type_style, "layout/popup_file_type_style_0");
        TAGS.put(R.layout.popup_folder_edit_style, "layout/popup_folder_edit_style_0");
        TAGS.put(R.layout.popup_rename_style, "layout/popup_rename_style_0");
        TAGS.put(R.layout.popup_send_show_qr_style, "layout/popup_send_show_qr_style_0");
        TAGS.put(R.layout.popup_transfer_file, "layout/popup_transfer_file_0");
    }

    /**
     * Returns a new binding only when layoutId is in TAGS and the view's tag equals that layout's
     * tag; otherwise it returns null. For example, R.layout.popup_rename_style with a root tagged
     * layout/popup_rename_style_0 yields a PopupRenameStyleBindingImpl. The same id with a root
     * whose tag is absent or different yields null. Each call constructs a new binding object;
     * nothing is cached.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Looked up first, so an unknown layout id stops here with a null tag instead of running
        // through the switch.
        String tag = TAGS.get(layoutId);
        // tag.equals(view.getTag()) is false when the view has no tag, so an untagged root returns
        // null without reaching any constructor. Calling equals on the stored tag also means a
        // null view tag cannot throw.
        if (tag == null || !tag.equals(view.getTag())) {
            return null;
        }
        // The case labels are R.layout fields, so they must be compile-time constants for this
        // switch to compile. The cases run in the same order as the TAGS entries, which makes the
        // two lists easy to compare.
        switch (layoutId) {
            case R.layout.activity_app:
                // Each case passes the component and the root view to one binding class, one
                // layout to one class.
                return new ActivityAppBindingImpl(component, view);
            case R.layout.activity_app_manager:
                return new ActivityAppManagerBindingImpl(component, view);
            case R.layout.activity_audio:
                return new ActivityAudioBindingImpl(component, view);
            case R.layout.activity_audio_format:
                return new ActivityAudioFormatBindingImpl(component, view);
            case R.layout.activity_audio_manager:
                return new ActivityAudioManagerBindingImpl(component, view);
            case R.layout.activity_change_record:
                return new ActivityChangeRecordBindingImpl(component, view);
            case R.layout.activity_contact:
                return new ActivityContactBindingImpl(component, view);
            case R.layout.activity_doc_manager:
                return new ActivityDocManagerBindingImpl(component, view);
            case R.layout.activity_file_detail:
                return new ActivityFileDetailBindingImpl(component, view);
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(component, view);
            case R.layout.activity_local_file:
                return new ActivityLocalFileBindingImpl(component, view);
            case R.layout.activity_pic_format:
                return new ActivityPicFormatBindingImpl(component, view);
            case R.layout.activity_pic_video:
                return new ActivityPicVideoBindingImpl(component, view);
            case R.layout.activity_pic_video_manager:
                return new ActivityPicVideoManagerBindingImpl(component, view);
            case R.layout.activity_sel_audio:
                return new ActivitySelAudioBindingImpl(component, view);
            case R.layout.activity_self_folder_detail:
                return new ActivitySelfFolderDetailBindingImpl(component, view);
            case R.layout.activity_send_file_search:
                return new ActivitySendFileSearchBindingImpl(component, view);
            case R.layout.activity_video_format:
                return new ActivityVideoFormatBindingImpl(component, view);
            case R.layout.dialog_file_information:
                return new DialogFileInformationBindingImpl(component, view);
            case R.layout.dialog_format_ing_style:
                return new DialogFormatIngStyleBindingImpl(component, view);
            case R.layout.dialog_format_style:
                return new DialogFormatStyleBindingImpl(component, view);
            case R.layout.dialog_input_name_style1:
                return new DialogInputNameStyle1BindingImpl(component, view);
            case R.layout.dialog_input_pwd_style:
                return new DialogInputPwdStyleBindingImpl(component, view);
            case R.layout.dialog_modify_pwd_style:
                return new DialogModifyPwdStyleBindingImpl(component, view);
            case R.layout.dialog_progress_style:
                return new DialogProgressStyleBindingImpl(component, view);
            case R.layout.dialog_set_pwd_style:
                return new DialogSetPwdStyleBindingImpl(component, view);
            case R.layout.fragment_change:
                return new FragmentChangeBindingImpl(component, view);
            case R.layout.fragment_folder:
                return new FragmentFolderBindingImpl(component, view);
            case R.layout.fragment_home:
                return new FragmentHomeBindingImpl(component, view);
            // List-row bindings are built the same way as screen bindings, one per row view passed
            // in.
            case R.layout.item_rv_album_manager_style:
                return new ItemRvAlbumManagerStyleBindingImpl(component, view);
            case R.layout.item_rv_album_style:
                return new ItemRvAlbumStyleBindingImpl(component, view);
            case R.layout.item_rv_app_manager_style:
                return new ItemRvAppManagerStyleBindingImpl(component, view);
            case R.layout.item_rv_app_style:
                return new ItemRvAppStyleBindingImpl(component, view);
            case R.layout.item_rv_audio_style:
                return new ItemRvAudioStyleBindingImpl(component, view);
            case R.layout.item_rv_change_classify_style:
                return new ItemRvChangeClassifyStyleBindingImpl(component, view);
            case R.layout.item_rv_change_record_style:
                return new ItemRvChangeRecordStyleBindingImpl(component, view);
            case R.layout.item_rv_choose_audio_manager_style:
                return new ItemRvChooseAudioManagerStyleBindingImpl(component, view);
            case R.layout.item_rv_fix_folder_style:
                return new ItemRvFixFolderStyleBindingImpl(component, view);
            case R.layout.item_rv_format_style1:
                return new ItemRvFormatStyle1BindingImpl(component, view);
            case R.layout.item_rv_img_format_style:
                return new ItemRvImgFormatStyleBindingImpl(component, view);
            case R.layout.item_rv_search_style:
                return new ItemRvSearchStyleBindingImpl(component, view);
            case R.layout.item_rv_self_folder_style:
                return new ItemRvSelfFolderStyleBindingImpl(component, view);
            case R.layout.item_rv_tab_style:
                return new ItemRvTabStyleBindingImpl(component, view);
            // Popup layouts follow the same rule; their ids and tags are registered in TAGS like
            // the others.
            case R.layout.popup_add_file_style:
                return new PopupAddFileStyleBindingImpl(component, view);
            case R.layout.popup_change_classify_style:
                return new PopupChangeClassifyStyleBindingImpl(component, view);
            case R.layout.popup_change_file_edit_style:
                return new PopupChangeFileEditStyleBindingImpl(component, view);
            case R.layout.popup_delete_style:
                return new PopupDeleteStyleBindingImpl(component, view);
            case R.layout.popup_file_edit_style:
                return new PopupFileEditStyleBindingImpl(component, view);
            case R.layout.popup_file_type_style:
                return new PopupFileTypeStyleBindingImpl(component, view);
            case R.layout.popup_folder_edit_style:
                return new PopupFolderEditStyleBindingImpl(component, view);
            case R.layout.popup_rename_style:
                return new PopupRenameStyleBindingImpl(component, view);
            case R.layout.popup_send_show_qr_style:
                return new PopupSendShowQrStyleBindingImpl(component, view);
            case R.layout.popup_transfer_file:
                return new PopupTransferFileBindingImpl(component, view);
        }
        // Reached only by a layout id that has a tag in TAGS but no case above. With the two lists
        // in step, as now, no id gets here.
        return null;
    }

    /**
     * Layouts bound across several root views are not handled: every call yields null regardless
     * of layoutId.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root tag back to its layout id by a linear scan over all entries. For example,
     * layout/fragment_home_0 returns R.layout.fragment_home.
     */
    @Override
    public int getLayoutId(String tag) {
        // i runs over SparseArray positions from 0 to size()-1, not over resource ids. valueAt and
        // keyAt at the same i belong to the same entry.
        for (int i = 0; i < TAGS.size(); i++) {
            // equals is called on the stored value, so a null tag never matches and never throws;
            // it just falls through to 0.
            if (TAGS.valueAt(i).equals(tag)) {
                return TAGS.keyAt(i);
            }
        }
        // Zero signals an unknown tag. Android resource ids are never 0, so callers can test for
        // it.
        return 0;
    }

    /**
     * No BR ids are translated: every id maps to null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
