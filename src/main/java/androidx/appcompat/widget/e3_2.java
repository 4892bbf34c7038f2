package androidx.appcompat.widget;

/**
 * A holder of a page's views (or other parts) under short field names; b_3 is the root. A page's
 * binding sets them in the order its layout is read.
 */
public final class e3_2 {
    public Object a;
    public Object b_3;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;

    /** Binding of fragment_im_trxf: root, frame, list, refresh layout, title bar and the two text tabs. */
    public e3_2(Object root, Object c, Object d, Object e, Object f, Object a, Object g) {
        this.b_3 = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.a = a;
        this.g = g;
    }

    /** Binding of activity_address_info: root, part tabs and their scroller, parts, users, search box. */
    public e3_2(Object root, Object c, Object d, Object e, Object f, Object h) {
        this.b_3 = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.h = h;
    }
}
