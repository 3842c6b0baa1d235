/*
 * Lists contacts through item providers. A row is marked selected when the contact's name appears
 * in the owner's selectedNames list. Selection is matched by name, not by object, so two contacts
 * sharing a name show the same state.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.bean.ContactInfo;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ContactsAdapter extends StkProviderMultiAdapter<ContactInfo> {

    /**
     * Must be assigned before any contact row binds, because the row provider loops over it
     * without a null check.
     */
    public List<String> selectedNames;

    public ContactsAdapter() {
        // Registers an empty-state provider next to the contact row provider.
        addItemProvider(new StkEmptyProvider<>(84));
        addItemProvider(new ContactItemProvider());
    }

    public class ContactItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts_list;
        }

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            ContactInfo item = (ContactInfo) o;
            boolean isSelected = false;
            // A linear scan that stops at the first name equal to the item's name. Cost grows with
            // list length for every row bound.
            for (String name : selectedNames) {
                if (item.getName().equals(name)) {
                    isSelected = true;
                    break;
                }
            }
            helper.setText(R.id.tvName, item.getName());
            // The selector view takes the selected state computed above, and its drawable states
            // show it.
            helper.getView(R.id.ivMailListSelector).setSelected(isSelected);
            helper.setText(R.id.tvMailListPhone, item.getPhone());
        }
    }

}
