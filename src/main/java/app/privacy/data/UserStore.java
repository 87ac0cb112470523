/*
 * Loads the user record from the "user_file" preferences through PrefsHelper.getObject. If it is
 * missing, a UserModel with an empty uid is saved and returned. Login state is derived only from
 * whether uid is empty.
 */
package app.privacy.data;

import android.content.Context;
import android.text.TextUtils;

import com.valvatec.album.bean.UserModel;

public class UserStore {

    public static UserModel getUser(Context context) {
        UserModel userModel = (UserModel) PrefsHelper.getObject(context, "user_file", "user_key");
        if (userModel == null) {
            userModel = new UserModel();
            userModel.uid = "";
            PrefsHelper.putObject(context, userModel, "user_file", "user_key");
        }
        return userModel;
    }

    public static boolean isLoggedIn(Context context) {
        // Calling this on a fresh install also writes the default user record, because getUser
        // saves one when none is stored.
        return !TextUtils.isEmpty(getUser(context).uid);
    }
}
