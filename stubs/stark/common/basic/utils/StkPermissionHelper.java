package stark.common.basic.utils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * Stand-in for the maker's permission helper (not served), handing on to utilcodex's
 * PermissionUtils: the description is shown when the permissions still have to be asked for.
 */
public class StkPermissionHelper {

    private final String[] permissions;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String... permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (desc != null && !PermissionUtils.isGranted(permissions)) {
            ToastUtils.showShort(desc);
        }
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAllGranted, @NonNull List<String> granted,
                                 @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                if (isAllGranted && callback != null) {
                    callback.onGranted();
                }
            }
        }).request();
    }

    public interface ACallback {
        void onGranted();
    }
}
