// Stand-in for the maker's framework class stark.common.basic.utils.ContactUtil (not served anywhere).
package stark.common.basic.utils;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

public class ContactUtil {

    public static List<ContactInfo> getAllContact() {
        List<ContactInfo> list = new ArrayList<>();
        Cursor cursor = Utils.getApp().getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            ContactInfo info = new ContactInfo();
            info.setName(cursor.getString(0));
            info.setPhone(cursor.getString(1));
            list.add(info);
        }
        cursor.close();
        return list;
    }
}
