package app.util2;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.core.content.PermissionChecker;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class AppUtils {

    public static int checkAppPermission(Context context, String permission) {
        final int pid = android.os.Process.myPid();
        final int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, pid, uid) != PackageManager.PERMISSION_DENIED) {
            String op;
            if (Build.VERSION.SDK_INT >= 23) {
                op = AppOpsManager.permissionToOp(permission);
            } else {
                op = null;
            }

            if (op == null) {
                return PackageManager.PERMISSION_GRANTED;
            }

            if (packageName == null) {
                String[] packs = context.getPackageManager().getPackagesForUid(uid);
                if (packs != null && packs.length > 0) {
                    packageName = packs[0];
                } else {
                    return PackageManager.PERMISSION_DENIED;
                }
            }

            int mode;
            if (Build.VERSION.SDK_INT >= 23) {

                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                mode = appOpsManager.noteProxyOpNoThrow(op, packageName);

            } else {
                mode = AppOpsManager.MODE_IGNORED;
            }

            return mode == AppOpsManager.MODE_ALLOWED ? PackageManager.PERMISSION_GRANTED : PermissionChecker.PERMISSION_DENIED_APP_OP;
        }
        return PackageManager.PERMISSION_DENIED;
    }

    public static int clamp(int x, int min, int max) {
        if (x < min) {
            return min;
        }
        if (x > max) {
            return max;
        }
        return x;
    }

    public static void appendIdentity(Object object, StringBuilder sb) {
        if (object == null) {
            sb.append("null");
        } else {
            String name = object.getClass().getSimpleName();
            if (name.length() <= 0) {
                name = object.getClass().getName();
                int i = name.lastIndexOf('.');
                if (i > 0) {
                    name = name.substring(i + 1);
                }
            }
            sb.append(name);
            sb.append('{').append(Integer.toHexString(System.identityHashCode(object)));
        }
    }



    public static boolean verifyPurchase(String productId,String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
            TextUtils.isEmpty(signature)) {
            if (productId.equals("android.test.purchased")) {
                return true;
            } else if (productId.equals("android.test.canceled")) {
                return true;
            } else if (productId.equals("android.test.refunded")) {
                return true;
            } else if (productId.equals("android.test.item_unavailable")) {
                return true;
            } else {
                Log.e("IABUtil/Security", "Purchase verification failed: missing data.");
                return false;
            }
        }

        var key = generatePublicKey(base64PublicKey);

        try {
            var sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes());

            if (!sig.verify(Base64.decode(signature, Base64.DEFAULT))) {
                Log.e("IABUtil/Security", "Signature verification failed.");
                return false;
            }

            return true;
        } catch(NoSuchAlgorithmException e) {
            Log.e("IABUtil/Security", "NoSuchAlgorithmException.");
        } catch(InvalidKeyException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
        } catch(SignatureException e) {
            Log.e("IABUtil/Security", "Signature exception.");
        } catch(IllegalArgumentException e) {
            Log.e("IABUtil/Security", "Base64 decoding failed.");
        }
        return false;
    }

    private static PublicKey generatePublicKey(String encodedPublicKey) {

        try {
            var decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            var keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch(NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch(InvalidKeySpecException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
            throw new IllegalArgumentException(e);
        } catch(IllegalArgumentException e) {
            Log.e("IABUtil/Security", "Base64 decoding failed.");
            throw e;
        }
    }

    public static InputConnection applyHintFromParent(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return inputConnection;
        }

        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof WithHint) {
                editorInfo.hintText = ((WithHint) parent).getHint();
                return inputConnection;
            }
        }
        return inputConnection;
    }

    public static int checkNonNegative(final int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static <T> T requireNonNull(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }
}
