/*
 * Opens the system phone-number picker and reads the name and number from the picked row.
 * requestContactView starts the picker with REQUEST_CONTACT, and the screen's onActivityResult
 * passes the returned Uri to getSelectedContact.
 */
package co.kr.miredex.HanhwaResort.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.HashMap;
import java.util.Map;

public class ContactUtil {
    /** WebViewActivity.onActivityResult handles this request code. */
    public static final int REQUEST_CONTACT = 2110;

    public static void requestContactView(Activity activity) {
        // Picking from Phone.CONTENT_URI returns a phone data row, which holds both DISPLAY_NAME
        // and NUMBER.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_CONTACT);
    }

    /** Name and phone number ("name", "phone") of the picked contact; empty values if none. */
    public static Map<String, String> getSelectedContact(Context context, Uri contactUri) {
        Map<String, String> contact = new HashMap<>();
        contact.put("name", "");
        contact.put("phone", "");
        if (contactUri == null) {
            return contact;
        }
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor even on error, and it allows a null cursor.
        try (Cursor cursor = context.getContentResolver().query(contactUri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // A column with no value makes getString return null, which replaces the empty
                // default.
                contact.put("name", cursor.getString(0));
                contact.put("phone", cursor.getString(1));
            }
        }
        return contact;
    }
}
