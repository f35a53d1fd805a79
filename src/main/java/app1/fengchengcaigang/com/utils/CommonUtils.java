package app1.fengchengcaigang.com.utils;

import android.content.Context;
import android.util.TypedValue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    /**
     * The password as the server stores it: the lower-case hex MD5 of phone + pass.
     */
    public static String generatePass(String phone, String pass) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((phone + pass).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The date part of "yyyy-MM-dd HH:mm:ss"; anything without a space comes back as it is.
     */
    public static String timeSplit(String create_time) {
        if (create_time == null || create_time.indexOf(' ') < 0) {
            return create_time;
        }
        return create_time.substring(0, create_time.indexOf(' '));
    }

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
