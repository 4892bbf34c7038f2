/*
 * Message model built on BaseMessage with type code 1. It holds an id, the int fields c and o,
 * seq, cid and a list of PointInfo entries. toJson produces a JSON string containing type, o, cid
 * and the point array; id, c and seq are never written. There is no setter for the list, so points
 * are added by modifying the list that getP returns.
 */
package com.valvirex.sdk.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineMessage extends BaseMessage {
    private String id;
    private int c;
    private long seq;
    private int o = 0;
    private ArrayList<PointInfo> p = new ArrayList<PointInfo>();
    private String cid;

    /**
     * A point whose w is left at its default of -1 serializes as x and y only.
     */
    public static class PointInfo {
        private int x = 0;
        private int y = 0;
        private String c = "";
        private int w = -1;

        public String getC() {
            return c;
        }

        public int getW() {
            return w;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setW(int w) {
            this.w = w;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }
    }

    public LineMessage() {
        // Passes 1 to the BaseMessage constructor, where WhiteBoardOpMessage passes 0.
        super(1);
    }

    public String toJson() {
        JSONObject jsonObjectRoot = new JSONObject();
        try {
            jsonObjectRoot.put("type", getType());
            jsonObjectRoot.put("o", getO());
            // A null cid leaves the key out, because JSONObject.put with a null value removes the
            // mapping.
            jsonObjectRoot.put("cid", getCid());
            JSONArray p = new JSONArray();
            // Each point becomes x and y plus keys chosen by w: w greater than 0 adds both w and
            // c, w equal to 0 adds w alone, and a negative w adds neither. For example, x=3, y=4,
            // w=2, c "a" yields keys x 3, y 4, w 2 and c "a", while the same point with w=-1
            // yields only x 3 and y 4.
            for (LineMessage.PointInfo pointXY : getP()) {
                JSONObject obj = new JSONObject();
                obj.put("x", pointXY.getX());
                obj.put("y", pointXY.getY());
                if (pointXY.getW() > 0) {
                    obj.put("w", pointXY.getW());
                    obj.put("c", pointXY.getC());
                } else if (pointXY.getW() == 0) {
                    obj.put("w", pointXY.getW());
                }
                p.put(obj);
            }
            jsonObjectRoot.put("p", p);
            return jsonObjectRoot.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public int getC() {
        return c;
    }

    public String getCid() {
        return cid;
    }

    public String getId() {
        return id;
    }

    public int getO() {
        return o;
    }

    public ArrayList<PointInfo> getP() {
        return p;
    }

    public long getSeq() {
        return seq;
    }


    public void setC(int c) {
        this.c = c;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setO(int o) {
        this.o = o;
    }


    public void setSeq(long seq) {
        this.seq = seq;
    }
}
