/*
 * Collects static helpers used across the app: DES text decryption, RSA signature checks on
 * purchase data, date arithmetic on fixed text patterns, flattening of an expandable tree, loading
 * images from a URL or the asset folder, permission checks combined with app-op modes, and small
 * list, color, animation and argument utilities. The class keeps no fields of its own, and each
 * date method builds its own formatter per call. filterNodes reads the expanded flags that
 * collectNodes sets, so the tree is flattened first and filtered second. verifyPurchase relies on
 * the private generatePublicKey to turn the Base64 text into an RSA key.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.app.AppOpsManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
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

import com.selsavik.cna.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;



import tree.TreeNode;

import com.google.android.material.resources.MaterialAttributes;

import image.DrawableLoader;

import androidx.core.graphics.ColorUtils;




import common.KeyComparator;

import app.exam.ExamConfig;

public class AppUtils {
    /**
     * Decrypts Base64 text with DES in CBC mode with PKCS5 padding, a fixed IV, and a key built
     * from the first 8 bytes of the UTF-8 key, which are the only bytes DESKeySpec reads. A key
     * shorter than 8 chars throws before anything else, and null data yields null. Any failure in
     * decoding, padding or charset is printed and the input is returned unchanged, so text that is
     * not valid ciphertext comes back as is.
     */
    public static String desDecrypt(String key, String data) {
        if (key == null || key.length() < 8) {
            throw new RuntimeException("加密失败，key不能小于8位");
        }
        if (data == null)
            return null;
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes("utf-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);
            //初始化向量
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes("utf-8"));

            //解密对象
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            //设置解密对象为解密模式
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

            //还原解密
            byte[] decode = Base64.decode(data.getBytes("utf-8"), Base64.DEFAULT);

            // doFinal strips the padding; a wrong key usually surfaces here as a padding
            // exception, which lands in the catch below.
            byte[] out = cipher.doFinal(decode);

            return new String(out, "utf-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            return data;
        }
    }

    /**
     * Euclidean distance between the two points; hypot avoids overflow when squaring large deltas,
     * e.g. (0,0) to (3,4) gives 5.
     */
    public static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    /**
     * p=0 gives a, p=1 gives b, p=0.25 between 10 and 20 gives 12.5; p outside 0..1 extrapolates
     * rather than clamping.
     */
    public static float lerp(float a, float b, float p) {
        return (1.0f - p) * a + (p * b);
    }

    /**
     * Appends node and then its descendants to list in depth-first pre-order. Nodes at depth up to
     * expandLevel are marked expanded; deeper nodes keep their current flag, since nothing here
     * collapses them. Starting at a root with depth 0 and expandLevel 1, the root and its children
     * are expanded and grandchildren are not. Each node's children list must be non-null.
     */
    public static void collectNodes(List<TreeNode> list, TreeNode node, int expandLevel, int depth) {
        list.add(node);
        if (expandLevel >= depth) {
            node.setExpanded(true);
        }
        if (node.children.size() == 0) {
            return;
        }
        for (int i = 0; i < node.children.size(); i++) {
            collectNodes(list, node.children.get(i), expandLevel, depth + 1);
        }
    }

    // keeps root nodes and nodes whose parent is expanded
    public static List<TreeNode> filterNodes(List<TreeNode> nodes) {
        List<TreeNode> returnNodes = new ArrayList<>();
        // Only the direct parent's expanded flag is read, and the input order is kept.
        for (TreeNode t : nodes) {
            if (t.parent == null || t.parent.expanded) {
                returnNodes.add(t);
            }
        }
        return returnNodes;
    }

    /**
     * Resolves the theme attribute through MaterialAttributes and returns the raw data word of the
     * TypedValue, such as a color int; def is returned when resolve gives null.
     */
    public static int resolveAttrData(Context context, int resid, int def) {
        TypedValue typedValue = MaterialAttributes.resolve(context, resid);
        if (typedValue != null)
            return typedValue.data;
        return def;
    }

    public static int resolveViewAttr(View view, int resid) {
        // Unlike resolveAttrData, this throws when the attribute cannot be resolved, naming the
        // view's class in the error.
        return MaterialAttributes.resolveOrThrow(view.getContext(), resid, view.getClass().getCanonicalName());
    }

    public static String getCurrentDateTime() {
        // Uses the device's default time zone and locale; the pattern is the same one formatDate
        // and daysBetween parse.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return df.format(date);
    }

    /**
     * Returns null for a null or empty source. A source containing an http, https or rtsp scheme
     * that also matches the platform web-URL pattern goes to DrawableLoader; anything else is
     * opened as a path inside the app's assets. Asset images above 300 KB are downscaled, then
     * bounded to the screen width less 110 pixels with the aspect ratio kept. A missing or
     * undecodable asset gives the error drawable instead of throwing.
     */
    public static Drawable loadImageDrawable(Context context, TextView container, String source) {
        Drawable drawable = null;
        if (source == null) {
            source = "";
        }
        if (source.isEmpty())
            return null;
        boolean isUrl = false;
        String lowerSource = source.toLowerCase();
        int httpIndex = lowerSource.indexOf("http:");
        int httpsIndex = lowerSource.indexOf("https:");
        int rtspIndex = lowerSource.indexOf("rtsp:");
        int rtspIndex2 = lowerSource.indexOf("rtsp:");
        // Both checks must pass: the scheme text may sit anywhere in the string, but the whole
        // source must also match WEB_URL.
        isUrl = (httpIndex != -1 || httpsIndex != -1 || rtspIndex != -1 || rtspIndex2 != -1) && Patterns.WEB_URL.matcher(source).matches();
        if (isUrl) {
            DrawableLoader imageGetter = new DrawableLoader(container, context, 0);
            drawable = imageGetter.load(source);
        } else {
            AssetManager am = context.getAssets();
            try (InputStream is = am.open(source)) {
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                if (bitmap == null) {
                    // Throwing here sends undecodable data to the same catch as a missing asset,
                    // so both end with the error drawable.
                    throw new IOException("not an image: " + source);
                }
                // shrink bitmaps above 300 KB to roughly 100 KB of JPEG data
                if (bitmap.getAllocationByteCount() / 1024 > 300) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    int size = baos.toByteArray().length;
                    // Compressed size grows roughly with pixel count, the square of the side, so
                    // the side scale is the square root of target over actual size. A 400 KB JPEG
                    // gives sqrt(100/400)=0.5, halving width and height for about a quarter of the
                    // data.
                    float scale = (float) Math.sqrt(100 * 1024f / size);
                    Matrix matrix = new Matrix();
                    matrix.setScale(scale, scale);
                    Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    baos.reset();
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    // createBitmap can return the source instance itself when the matrix leaves it
                    // unchanged, so recycling is guarded to keep the bitmap still in use alive.
                    if (bitmap != bitmap2) {
                        bitmap.recycle();
                    }
                    bitmap = bitmap2;
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                drawable = new BitmapDrawable(ExamConfig.context.getResources(), bitmap);
                // This second wrapper only supplies intrinsic sizes under this context's density;
                // the bounds are set on drawable.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                // With intrinsic size 1200x800 on a 1080-pixel screen, width is 970 and height is
                // int(800*970/1200)=646.
                int width = dm.widthPixels - 110;
                int height = (int) (bitmapDrawable.getIntrinsicHeight() * ((float) width / bitmapDrawable.getIntrinsicWidth()));
                // Only images wider than the target are shrunk; narrower ones keep their intrinsic
                // size and are never enlarged.
                if (bitmapDrawable.getIntrinsicWidth() > width) {
                    drawable.setBounds(0, 0, width, height);
                } else {
                    drawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
                }
            } catch (IOException e) {
                Log.e("ImageUtil", "getImageFromAssetsFile: Could not get assets ", e);
                drawable = context.getResources().getDrawable(R.drawable.error);
            }
        }
        return drawable;
    }

    /**
     * Draws from the inclusive range from..to via nextInt(to+1-from)+from, skipping duplicates.
     * The outer loop runs to-from times with up to ten draws each and returns as soon as count
     * distinct values exist, in draw order. If the draws run out first, an empty list is returned
     * rather than a partial one; count larger than to-from+1 therefore always ends empty.
     */
    public static List<Integer> randomUniqueInts(int from, int to, int count) {
        ArrayList<Integer> picked = new ArrayList<Integer>();
        Random random = new Random();
        for (int i = from; i < to; i++) {
            for (int k = 0; k < 10; k++) {
                int j = random.nextInt(to + 1 - from) + from;
                if (picked.contains(j))
                    continue;
                picked.add(j);
                if (picked.size() == count) {
                    return picked;
                }
                if (k == 10)
                    return new ArrayList<Integer>();
            }
        }
        if (picked.size() < count)
            return new ArrayList<Integer>();
        return picked;
    }

    /**
     * Shifts today by day days, negative going back; Calendar rolls over months and years, so
     * adding 5 to day 29 of a 30-day month gives day 4 of the next. Formatting and reparsing with
     * the date-only pattern drops the time, giving local midnight of that day. Returns null only
     * if that reparse fails.
     */
    public static Date getDateOffset(int day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Date d1 = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        calendar.set(calendar.DATE, calendar.get(calendar.DATE) + day);
        Date res = null;
        try {
            res = format.parse(format.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;

    }
    /**
     * Keeps only the date part of a timestamp in the full pattern. Text that fails to parse is
     * printed and today's date comes back instead, because d1 starts as now.
     */
    public static String formatDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        try {
            d1 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(d1);
    }
    public static String getCurrentYear(){
        return new SimpleDateFormat("yyyy").format(new Date());
    }

    // whole days from the second date to the first, 0 when either cannot be parsed
    public static long daysBetween(String first, String second) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long days;
        try {
            Date d1 = format.parse(first);
            Date d2 = format.parse(second);
            // Integer division by the milliseconds in a day truncates toward zero, so 36 hours
            // gives 1 and minus 36 hours gives -1.
            days = (d1.getTime() - d2.getTime()) / 86400000L;
        } catch (Exception e) {
            e.printStackTrace();
            days = 0L;
        }
        return days;
    }

    // true when both strings are non-empty, equally long and every char of the first occurs in the second
    public static boolean isSameCharacters(String first, String second) {
        if (first != null && second != null && !first.equals("") && !second.equals("")) {
            if (first.length() != second.length()) {
                return false;
            }
            // Only membership is checked, not counts, so "aab" and "abb" compare true.
            char[] chars = first.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (!second.contains(String.valueOf(chars[i]))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the entries into a TreeMap ordered by KeyComparator; keys that comparator treats as
     * equal collapse into one, keeping the value put last. Null or empty input returns null, not
     * an empty map.
     */
    public static Map<String, Integer> sortByKey(Map<String, Integer> map) {
        if (map != null && !map.isEmpty()) {
            TreeMap<String, Integer> sortedMap = new TreeMap<>(new KeyComparator());
            sortedMap.putAll(map);
            return sortedMap;
        }
        return null;
    }




    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Copies elements in order, dropping nulls, into a new mutable list that is empty when every
     * element is null.
     */
    public static final <T> List<T> listOfNonNull(T... elements) {
        ArrayList ret = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                ret.add(element);
            }
        }
        return ret;
    }

    /**
     * Returns an immutable one-element list; element itself may be null.
     */
    public static final <T> List<T> toSingletonList(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Objects.requireNonNull(singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;
    }

    /**
     * Scales the overlay's alpha by ratio, then composites it over baseColor. An opaque overlay at
     * ratio 0.5 gets alpha round(127.5)=128, about an even mix; ratio 0 leaves baseColor's look. A
     * ratio above 1 pushes alpha past 255, which setAlphaComponent rejects.
     */
    public static int blendColor(int baseColor, int overlayColor, float ratio) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(((float) Color.alpha(overlayColor)) * ratio)), baseColor);
    }

    /**
     * Empty input becomes the shared immutable empty list and one element is copied into an
     * immutable singleton; lists of two or more come back as the same instance.
     */
    public static final <T> List<T> normalizeList(List<? extends T> list) {
        int size = list.size();
        if (size == 0) {
            return Collections.emptyList();
        }
        if (size != 1) {
            return (List<T>) list;
        }
        return toSingletonList(list.get(0));
    }

    /**
     * Inserts a do-nothing animator first whose duration equals the longest start delay plus
     * duration in the list, so the set spans every child; a 300 ms child with 100 ms delay and a
     * 350 ms child give 400 ms. The passed list is modified and must be mutable.
     */
    public static void playAnimatorsTogether(AnimatorSet set, List<Animator> list) {
        long totalDuration = 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Animator animator = list.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        Animator occupyTime = ValueAnimator.ofInt(0, 0);
        occupyTime.setDuration(totalDuration);
        list.add(0, occupyTime);
        set.playTogether(list);
    }

    /**
     * Checks the grant for this process's pid and uid first, then, when the permission maps to an
     * app op, the op mode noted for the package. Returns GRANTED, DENIED, or
     * PERMISSION_DENIED_APP_OP when the grant exists but the op is not allowed.
     */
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

            // Permissions with no app op, and every permission below API 23, depend on the grant
            // alone.
            if (op == null) {
                return PackageManager.PERMISSION_GRANTED;
            }

            if (packageName == null) {
                // Falls back to the uid's first package; a uid with no packages is denied.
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
                // noteProxyOpNoThrow records the access and returns the mode instead of throwing a
                // SecurityException.
                mode = appOpsManager.noteProxyOpNoThrow(op, packageName);

            } else {
                mode = AppOpsManager.MODE_IGNORED;
            }

            return mode == AppOpsManager.MODE_ALLOWED ? PackageManager.PERMISSION_GRANTED : PermissionChecker.PERMISSION_DENIED_APP_OP;
        }
        return PackageManager.PERMISSION_DENIED;
    }

    /**
     * Expects min <= max; otherwise an x below min returns min even though it exceeds max.
     */
    public static int clamp(int x, int min, int max) {
        if (x < min) {
            return min;
        }
        if (x > max) {
            return max;
        }
        return x;
    }

    /**
     * Writes the simple class name, a '{' and the identity hash in hex, e.g. Foo{1a2b, leaving the
     * closing brace to the caller. Anonymous classes have an empty simple name, so the part of the
     * binary name after the last dot, such as Outer$1, is used.
     */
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



    /**
     * Verifies a SHA1withRSA signature, Base64-decoded, over the signedData bytes. When any of the
     * three strings is empty, only the four reserved test product ids return true and others log
     * and fail. Verification errors are logged and give false, while a key that cannot be decoded
     * or parsed throws from generatePublicKey, outside this try.
     */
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
            // getBytes uses the default charset, UTF-8 on Android, so signedData must be the exact
            // text that was signed.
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

    /**
     * Decodes the Base64 text and parses it as an X.509-encoded RSA public key. A missing RSA
     * algorithm becomes a RuntimeException, bad key bytes an IllegalArgumentException, and bad
     * Base64 is logged and rethrown.
     */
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

    /**
     * When the editor has no hint of its own, copies the hint of the nearest WithHint ancestor
     * into editorInfo. A null connection skips the lookup; the connection is returned unchanged
     * either way.
     */
    public static InputConnection applyHintFromParent(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return inputConnection;
        }

        // The walk stops at the first parent that is not a View, such as the view root.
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

    /**
     * message becomes text only on failure, via String.valueOf, so a null message reads "null".
     */
    public static <T> T requireNonNull(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }
}
