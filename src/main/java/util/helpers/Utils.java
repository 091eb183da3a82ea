package util.helpers;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import d.d.b.a.a.v.b.g1;

import kotlin.jvm.internal.Intrinsics;

import java.text.NumberFormat;

public class Utils {

    // Returns (delta - ofFrom) * intoTo + toFrom
    public static float scaleOffset(float delta, float ofFrom, float intoTo, float toFrom) {
        // Float math, so a zero or NaN argument gives a NaN or infinite result instead of
        // throwing. For example, scaleOffset(5, 1, 2, 3) is (5 - 1) * 2 + 3 = 11.
        return ((delta - ofFrom) * intoTo + toFrom);
    }

    // Returns (delta - ofFrom) / lowerTo + toFrom
    public static float divideOffset(float delta, float ofFrom, float lowerTo, float toFrom) {
        // A lowerTo of zero gives Infinity or NaN rather than an exception. For example,
        // divideOffset(9, 1, 4, 2) is (9 - 1) / 4 + 2 = 4.
        return (delta - ofFrom) / lowerTo + toFrom;
    }

    // Build string from recycler view
    public static String appendViewLabel(RecyclerView view, StringBuilder builder){
        // Mutates the caller's builder, so repeated calls with the same builder keep accumulating
        // text.
        builder.append(view);
        return builder.toString();
    }

    // Simple string concatenation with integer (a + b)
    public static String concatInt(String a, int b){
        // A null a is appended as the text "null" rather than throwing.
        return a + b;
    }

    // Simple string concatenation with integer in the middle (a + b + c)
    public static String concatIntBetween(String a, int b, String c){
        return a + b + c;
    }

    // Simple string concatenation with the fragment b between strings (a + b + c)
    public static String concatObjectBetween(String a, Fragment b, String c){
        // Uses b's toString, so a null b is appended as "null".
        return a + b + c;
    }

    // Simple string concatenation taking two strings (a + b)
    public static String concat(String a, String b){
        return a + b;
    }

    // Simple string concatenation taking three strings (a + b + c)
    public static String concatThree(String a, String b, String c){
        return a + b + c;
    }

    // StringBuilder appending two strings
    public static String appendPair(StringBuilder builder, String a, String b){
        // The passed builder is changed in place and the returned string includes anything it held
        // before.
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    // StringBuilder appending three strings
    public static String appendTriple(StringBuilder builder, String a, String b, String c){
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    // StringBuilder appending four strings
    public static String appendQuad(StringBuilder builder, String a, String b, String c, String d){
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    // Sum of four integers
    public static int sumFour(int a, int b, int c, int d){
        // Int addition wraps silently on overflow.
        return a + b + c + d;
    }

    // Simple StringBuilder representation directly from the passed params
    public static StringBuilder buildMixed(int capacity, String a, int b, String c, int d){
        // The capacity is only an initial size hint; a negative capacity throws
        // NegativeArraySizeException.
        return new StringBuilder(capacity)
                .append(a)
                .append(b)
                .append(c)
                .append(d);
    }

    // StringBuilder directly appending string
    public static StringBuilder newBuilderFrom(String a){
        return new StringBuilder().append(a);
    }

    // StringBuilder directly appending three strings
    public static StringBuilder newBuilderFromThree(String a, String b, String c){
        return new StringBuilder().append(a).append(b).append(c);
    }

    // StringBuilder appending two strings and long
    public static void appendLong(StringBuilder builder, String a, long b, String c){
        builder.append(a);
        builder.append(b);
        builder.append(c);
    }

    // StringBuilder appending four strings
    public static void appendQuadTo(StringBuilder builder, String a, String b, String c, String d){
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    // Adds an offset to the string's hash code and multiplies the sum
    public static int hashScaled(String name, int hash, int prime){
        // Throws NullPointerException on a null name. The multiplication wraps on overflow, e.g.
        // (Integer.MAX_VALUE + 0) * 2 becomes -2.
        return (name.hashCode() + hash) * prime;
    }

    // Logs the failure and returns a new RemoteException
    public static RemoteException remoteFailure(String label, Throwable th){
        // Logs before building the exception. The returned exception does not carry th as its
        // cause, so callers should throw the result themselves.
        g1.g(label, th);
        return new RemoteException();
    }

    // Reads a strong binder as an interface and recycles the parcel
    public static d.d.b.a.f.a readInterface(Parcel in){
        // The interface is read before recycle, because the parcel must not be touched after it is
        // recycled.
        d.d.b.a.f.a obj = d.d.b.a.f.a.a_2.e0(in.readStrongBinder());
        in.recycle();
        return obj;
    }

    /**
     * The two checks run before the lookup. The value comes from lookupKey, not key, and
     * defaultValue is never returned.
     */
    public static Object getBundleValue(Bundle receiver, String key, String defaultValue, String valueName, String lookupKey) {
        Intrinsics.checkNotNullParameter(receiver, key);
        Intrinsics.checkNotNullParameter(defaultValue, valueName);
        return receiver.get(lookupKey);
    }

    public static String buildString2(int capacity, String a, int b) {
        return new StringBuilder(capacity)
                .append(a)
                .append(b)
                .toString();
    }

    public static String buildString4(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity)
                .append(a)
                .append(b)
                .append(c)
                .append(d)
                .toString();
    }

    public static String buildStringLong(int capacity, String a, long b, String c) {
        return new StringBuilder(capacity)
                .append(a)
                .append(b)
                .append(c)
                .toString();
    }

    /**
     * The price in the device's currency format, e.g. 1.5 gives "$1.50" in the US.
     */
    public static String priceText(float price) {
        return NumberFormat.getCurrencyInstance().format(price);
    }
}
