package androidx.lifecycle;

/**
 * MutableLiveData under its obfuscated name; its members are those of u_2.
 */
public class w_2 extends u_2 {
}
