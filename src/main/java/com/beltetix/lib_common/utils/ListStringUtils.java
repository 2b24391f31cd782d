/*
 * Converts lists and maps to delimited strings and back, and adds a few separate helpers: date
 * formatting, turning a Drawable into a Base64 PNG, and a deep copy by serialization. The list
 * writers walk elements in index order and skip null and empty-string elements. They recurse into
 * nested lists through listToString and into nested maps through mapToString, and differ only in
 * the separator placed after each item. mapToString writes "M"-prefixed "key=value|" text, while
 * stringToMap and stringToList drop the first character, split on "|", "=" and ",", and recurse
 * into values that start with M or L. The four listToString variants log their result with
 * LogUtils.e.
 */
package com.beltetix.lib_common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ListStringUtils {
    /**
     * SEP1 follows nested items in the list writers and is what stringToList and
     * stringToListString split on; SEP2 ends each map entry, SEP3 separates key from value, and
     * SEP4 follows scalars in listToString only.
     */
    private static final String SEP1 = ",";
    private static final String SEP2 = "|";
    private static final String SEP3 = "=";
    private static final String SEP4 = "-";

    /**
     * SEP5 (a space) and SEP6 (the "、" character) are used only by listToStringSep5,
     * listToStringSep6 and linkeMapToString.
     */
    private static final String SEP5 = " ";
    private static final String SEP6 = "、";

    /**
     * @param obj 需要转换的对象
     * @return String类型
     */
    public static String listToString(List<?> obj) {

        // Nested lists and maps are rendered recursively and followed by SEP1, scalars by
        // toString() followed by SEP4, and nothing is added after index size-1; for example [a, b,
        // [c, d]] gives "a-" then "b-" then "c-d", so "a-b-c-d".
        StringBuffer sb = new StringBuffer();

        if (obj != null && obj.size() > 0) {
            for (int i = 0; i < obj.size(); i++) {


                // Elements that are null or equal to "" add nothing; the following separator
                // checks still use the raw index i, not the number of items written.
                if (obj.get(i) == null || "".equals(obj.get(i))) {
                    continue;
                }
                if (obj.get(i) instanceof List<?>) {

                    sb.append(listToString((List<?>) obj.get(i)));
                    if (i != obj.size() - 1) {
                        if (i != obj.size() - 1 && i != obj.size() - 1) {
                            sb.append(SEP1);
                        }
                    }

                } else if (obj.get(i) instanceof Map<?, ?>) {
                    sb.append(mapToString((Map<?, ?>) obj.get(i)));
                    if (i != obj.size() - 1) {
                        sb.append(SEP1);
                    }
                } else {

                    sb.append(obj.get(i));
                    if (i != obj.size() - 1) {
                        sb.append(SEP4);
                    }

                }

            }
        }
        // Logged at error level on every call, including when the result is empty.
        LogUtils.e("TAGListToString == " + sb.toString());
        return sb.toString();
    }

    /**
     * Same walk as listToString, but scalars are followed by SEP1 too; nested lists still go
     * through listToString and so use "-" inside, e.g. [a, [b, c]] gives "a," then "b-c", so
     * "a,b-c".
     */
    public static String listToStringSep1(List<?> obj) {

        StringBuffer sb = new StringBuffer();

        if (obj != null && obj.size() > 0) {
            for (int i = 0; i < obj.size(); i++) {


                if (obj.get(i) == null || "".equals(obj.get(i))) {
                    continue;
                }
                if (obj.get(i) instanceof List<?>) {

                    sb.append(listToString((List<?>) obj.get(i)));
                    if (i != obj.size() - 1) {
                        if (i != obj.size() - 1 && i != obj.size() - 1) {
                            sb.append(SEP1);
                        }
                    }

                } else if (obj.get(i) instanceof Map<?, ?>) {
                    sb.append(mapToString((Map<?, ?>) obj.get(i)));
                    if (i != obj.size() - 1) {
                        sb.append(SEP1);
                    }
                } else {

                    sb.append(obj.get(i));
                    if (i != obj.size() - 1) {
                        sb.append(SEP1);
                    }

                }

            }
        }
        LogUtils.e("TAGListToString == " + sb.toString());
        return sb.toString();
    }

    /**
     * Same as listToStringSep1 with SEP6 between top-level items, so [a, b] gives "a、b" while
     * nested lists keep "-" inside.
     */
    public static String listToStringSep6(List<?> obj) {

        StringBuffer sb = new StringBuffer();

        if (obj != null && obj.size() > 0) {
            for (int i = 0; i < obj.size(); i++) {


                if (obj.get(i) == null || "".equals(obj.get(i))) {
                    continue;
                }
                if (obj.get(i) instanceof List<?>) {

                    sb.append(listToString((List<?>) obj.get(i)));
                    if (i != obj.size() - 1) {
                        if (i != obj.size() - 1 && i != obj.size() - 1) {
                            sb.append(SEP6);
                        }
                    }

                } else if (obj.get(i) instanceof Map<?, ?>) {
                    sb.append(mapToString((Map<?, ?>) obj.get(i)));
                    if (i != obj.size() - 1) {
                        sb.append(SEP6);
                    }
                } else {

                    sb.append(obj.get(i));
                    if (i != obj.size() - 1) {
                        sb.append(SEP6);
                    }

                }

            }
        }
        LogUtils.e("TAGListToString == " + sb.toString());
        return sb.toString();
    }

    /**
     * Same as listToStringSep1 with a single space between top-level items, so [a, b] gives "a b"
     * while nested lists keep "-" inside.
     */
    public static String listToStringSep5(List<?> obj) {

        StringBuffer sb = new StringBuffer();

        if (obj != null && obj.size() > 0) {
            for (int i = 0; i < obj.size(); i++) {


                if (obj.get(i) == null || "".equals(obj.get(i))) {
                    continue;
                }
                if (obj.get(i) instanceof List<?>) {

                    sb.append(listToString((List<?>) obj.get(i)));
                    if (i != obj.size() - 1) {
                        if (i != obj.size() - 1 && i != obj.size() - 1) {
                            sb.append(SEP5);
                        }
                    }

                } else if (obj.get(i) instanceof Map<?, ?>) {
                    sb.append(mapToString((Map<?, ?>) obj.get(i)));
                    if (i != obj.size() - 1) {
                        sb.append(SEP5);
                    }
                } else {

                    sb.append(obj.get(i));
                    if (i != obj.size() - 1) {
                        sb.append(SEP5);
                    }

                }

            }
        }
        LogUtils.e("TAGListToString == " + sb.toString());
        return sb.toString();
    }

    /**
     * Writes only the values of a non-null LinkedHashMap, in insertion order and each followed by
     * a space, so {x=1, y=[a, b]} gives "1 a-b "; null keys are skipped and a null scalar value
     * throws at toString().
     */
    public static String linkeMapToString(LinkedHashMap<?, ?> map) {
        StringBuffer sb = new StringBuffer();
        for (Object key : map.keySet()) {
            if (key == null) {
                continue;
            }
            Object value = map.get(key);

            if (value instanceof List<?>) {
                sb.append(listToString((List<?>) value));
                sb.append(SEP5);
            } else if (value instanceof Map<?, ?>) {
                sb.append(mapToString((Map<?, ?>) value));
                sb.append(SEP5);
            } else {

                sb.append(value.toString());
                sb.append(SEP5);
            }
        }


        return sb.toString();
    }

    /**
     * Joins top-level items with no separator, while nested lists still use listToString inside,
     * so [a, [b, c], d] gives "a" then "b-c" then "d", so "ab-cd".
     */
    public static String listToStringNull(List<?> obj) {

        StringBuffer sb = new StringBuffer();

        if (obj != null && obj.size() > 0) {
            for (int i = 0; i < obj.size(); i++) {


                if (obj.get(i) == null || "".equals(obj.get(i))) {
                    continue;
                }
                if (obj.get(i) instanceof List<?>) {

                    sb.append(listToString((List<?>) obj.get(i)));
                    if (i != obj.size() - 1) {
                    }

                } else if (obj.get(i) instanceof Map<?, ?>) {
                    sb.append(mapToString((Map<?, ?>) obj.get(i)));
                    if (i != obj.size() - 1) {
                    }
                } else {

                    sb.append(obj.get(i));
                    if (i != obj.size() - 1) {
                    }

                }

            }
        }
        return sb.toString();
    }

    /**
     * @param map Map<?,?> key 只能为String类型
     */
    public static String mapToString(Map<?, ?> map) {
        // Writes "key=value|" for each scalar entry and "key=<nested>|" for each list or map
        // entry, in keySet order, after a leading "M". Example: {a=1} gives "Ma=1|". Null keys are
        // skipped; a null scalar value throws at toString().
        StringBuffer sb = new StringBuffer();
        for (Object key : map.keySet()) {
            if (key == null) {
                continue;
            }
            Object value = map.get(key);

            if (value instanceof List<?>) {
                sb.append(key.toString() + SEP3 + listToString((List<?>) value));
                sb.append(SEP2);
            } else if (value instanceof Map<?, ?>) {
                sb.append(key.toString() + SEP3
                        + mapToString((Map<?, ?>) value));
                sb.append(SEP2);
            } else {

                sb.append(key.toString() + SEP3 + value.toString());
                sb.append(SEP2);
            }
        }
        // The leading "M" is the marker that stringToMap and stringToList check to recognise a
        // nested map when reading.
        return "M" + sb.toString();
    }

    /**
     * @param str
     * @return Map<String,Object> 可以存在多层嵌套
     */
    public static Map<String, Object> stringToMap(String str) {
        // Returns null for null or empty input; otherwise the first character, which mapToString
        // writes as "M", is dropped. For example "Ma=1|b=2|" becomes "a=1|b=2|", splits into "a=1"
        // and "b=2" (split drops the trailing empty piece) and yields {a=1, b=2} with String
        // values in HashMap order.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        str = str.substring(1);
        Map<String, Object> map = new HashMap<String, Object>();

        // SEP2 is escaped because split takes a regex and a bare "|" would match between every
        // character.
        String[] keyAndValue = str.split("\\" + SEP2);
        for (String kv : keyAndValue) {
            String[] temp = kv.split(SEP3);
            // Pieces with no "=" are dropped, and only the text between the first and second "="
            // becomes the value.
            if (temp.length >= 2) {
                String key = temp[0];
                String value = temp[1];

                // A value starting with M or L is parsed again as a nested map or list; any other
                // value, including numbers, stays a String.
                if (value.charAt(0) == 'M') {
                    map.put(key, stringToMap(value));
                } else if (value.charAt(0) == 'L') {
                    map.put(key, stringToList(value));
                } else {
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    /**
     * @param str
     * @return List<Object> 可以存在多层嵌套
     */
    public static List<Object> stringToList(String str) {
        // Returns null for null or empty input; otherwise drops the first character as a type
        // marker and splits the rest on ",", so "Lx,y" gives [x, y]. Pieces starting with M or L
        // are parsed recursively and all others stay Strings.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        str = str.substring(1);
        List<Object> list = new ArrayList<Object>();
        String[] values = str.split(SEP1);
        for (String value : values) {

            if (value.startsWith("M")) {
                list.add(stringToMap(value));
            } else if (value.startsWith("L")) {
                list.add(stringToList(value));
            } else {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * @param str
     * @return List<String>
     */
    public static List<String> stringToListString(String str, boolean ful) {
        // Always returns a new list, empty for null or empty input. When ful is false each piece
        // is prefixed with the app's external files directory and "/", so "a.jpg" becomes that
        // directory path plus "/a.jpg"; when true pieces are kept as given.
        List<String> list = new ArrayList<String>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        String[] values = str.split(SEP1);
        for (String value : values) {
            if (!ful) {
                value = Utils.getApp().getExternalFilesDir(null)
                        .getAbsolutePath() + "/" + value;
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Same split without path rewriting; "a,,b" gives [a, "", b] because String.split keeps inner
     * empty pieces and drops only trailing ones.
     */
    public static List<String> stringToListString(String str) {
        List<String> list = new ArrayList<String>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        String[] values = str.split(SEP1);
        for (String value : values) {
            list.add(value);
        }
        return list;
    }

    public static String dataToString(Date date) {
        // A new SimpleDateFormat is built per call because instances are not thread-safe; the
        // pattern gives a four-digit year and two-digit month and day in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Synchronized on the instance, not the class, and returns null for a null drawable. The
     * drawable is drawn at its intrinsic size onto a new bitmap (RGB_565 when opaque, otherwise
     * ARGB_8888), compressed as PNG and Base64-encoded with the DEFAULT flag, which inserts line
     * breaks.
     */
    public synchronized String drawableToByte(final Drawable drawable) {

        if (drawable != null) {
            Bitmap bitmap = Bitmap
                    .createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                    : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw(), or a drawable with empty bounds paints nothing
            // onto the canvas.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // The buffer is presized to the uncompressed four-bytes-per-pixel size, e.g. 100x50
            // gives 20000 bytes; the PNG quality argument of 100 has no effect because PNG is
            // lossless.
            int size = bitmap.getWidth() * bitmap.getHeight() * 4;
            ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        } else {
            return null;
        }
    }


    /**
     * Round-trips the list through Java serialization, so every element must be Serializable and
     * the copy shares no objects with src. On any failure the stack trace is printed and a new
     * empty list is returned instead of throwing.
     */
    public static <E> List<E> deepCopy(List<E> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }
}
