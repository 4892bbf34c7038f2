package androidx.recyclerview.widget;

/**
 * Two roles of a PDF417 decode under one obfuscated name: a codeword (d = bucket, e = value,
 * f = row number) and the barcode's metadata (b = column count).
 */
public class t1_2 {

    public int b;
    public int d;
    public int e;
    public int f;
}
