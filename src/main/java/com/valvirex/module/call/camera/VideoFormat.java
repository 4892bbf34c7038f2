/*
 * Describes a video resolution as a label plus width and height, with a set of predefined
 * constants and fromCode to look one up by an integer code. Two formats are equal when their
 * dimensions match, whatever their labels. hashCode follows the same rule, so constants that share
 * a size are interchangeable as map keys or set members.
 */
package com.valvirex.module.call.camera;

public class VideoFormat
{
    /**
     * Zero width and height; EXTENDED_RES below is also 0x0 and so equals this one.
     */
    public static final VideoFormat UNKNOWN = new VideoFormat("UNKNOW",0,0);

    public static final VideoFormat SQCIF = new VideoFormat("MPCEX_FORMAT_SQCIF", 128, 96);

    public static final VideoFormat QCIF = new VideoFormat("MPCEX_FORMAT_QCIF", 176, 144);

    public static final VideoFormat SIF = new VideoFormat("MPCEX_FORMAT_SIF", 352, 240);

    public static final VideoFormat CIF = new VideoFormat("MPCEX_FORMAT_CIF", 352, 288);

    public static final VideoFormat SIF_2 = new VideoFormat("MPCEX_FORMAT_SIF_2", 704, 240);

    public static final VideoFormat CIF_2 = new VideoFormat("MPCEX_FORMAT_CIF_2", 704, 288);

    public static final VideoFormat VGA_DIV_4 = new VideoFormat("MPCEX_FORMAT_VGA_DIV_4", 320, 240);

    public static final VideoFormat NTSC_DIV_4 = new VideoFormat("MPCEX_FORMAT_NTSC_DIV_4", 352, 240);

    public static final VideoFormat VGA = new VideoFormat("MPCEX_FORMAT_VGA", 640, 480);

    public static final VideoFormat NTSC = new VideoFormat("MPCEX_FORMAT_NTSC", 704, 480);

    public static final VideoFormat SIF_4 = new VideoFormat("MPCEX_FORMAT_SIF_4", 704, 480);

    public static final VideoFormat CIF_4 = new VideoFormat("MPCEX_FORMAT_CIF_4", 704, 576);

    public static final VideoFormat CIF_16 = new VideoFormat("MPCEX_FORMAT_CIF_16", 1408, 1152);

    public static final VideoFormat SVGA = new VideoFormat("MPCEX_FORMAT_SVGA", 800, 600);

    public static final VideoFormat SVGA_DIV_4 = new VideoFormat("MPCEX_FORMAT_SVGA_DIV_4", 400, 300);

    public static final VideoFormat XGA = new VideoFormat("MPCEX_FORMAT_XGA", 1024, 768);

    public static final VideoFormat XGA_DIV_4 = new VideoFormat("MPCEX_FORMAT_XGA_DIV_4", 512, 384);

    public static final VideoFormat XGA_DIV_16 = new VideoFormat("MPCEX_FORMAT_XGA_DIV_16", 256, 192);

    public static final VideoFormat HHRVGA = new VideoFormat("MPCEX_FORMAT_HHRVGA", 320, 480);//竖分辨率

    public static final VideoFormat VR_CIF = new VideoFormat("MPCEX_FORMAT_2_VRCIF", 352, 576);

    public static final VideoFormat VR_SIF = new VideoFormat("MPCEX_FORMAT_2_VRSIF", 352, 480);

    public static final VideoFormat RES_1280_720_P = new VideoFormat("MPCEX_FORMAT_1280_720_P", 1280, 720);


    public static final VideoFormat SXGA = new VideoFormat("MPCEX_FORMAT_SXGA", 1280, 1024);

    public static final VideoFormat RES_512_288 = new VideoFormat("MPCEX_FORMAT_512_288", 512, 288);

    public static final VideoFormat RES_672_384 = new VideoFormat("MPCEX_FORMAT_672_384", 672, 384);

    public static final VideoFormat RES_768_448 = new VideoFormat("MPCEX_FORMAT_768_448", 768, 448);

    public static final VideoFormat RES_848_480 = new VideoFormat("MPCEX_FORMAT_848_480", 848, 480);

    public static final VideoFormat RES_1024_576 = new VideoFormat("MPCEX_FORMAT_1024_576", 1024, 576);

    public static final VideoFormat RES_704_240 = new VideoFormat("MPCEX_FORMAT_704_240", 704, 240);

    public static final VideoFormat RES_704_288 = new VideoFormat("MPCEX_FORMAT_704_288", 704, 288);

    public static final VideoFormat RES_640_368 = new VideoFormat("MPCEX_FORMAT_640_368", 640, 368);

    public static final VideoFormat RES_432_240 = new VideoFormat("MPCEX_FORMAT_432_240", 432, 240);

    public static final VideoFormat RES_480_320 = new VideoFormat("MPCEX_FORMAT_480_320", 480, 320);

    /**
     * Carries 0x0 dimensions, so equals cannot tell it apart from UNKNOWN.
     */
    public static final VideoFormat EXTENDED_RES = new VideoFormat("MPCEX_FORMAT_EXTENDED_RES", 0, 0);

    public static final VideoFormat HD_1920_1080 = new VideoFormat("HD_1920_1080", 1920, 1080);

    /**
     * The label is used only by toString, never by equals or hashCode.
     */
    private String value;

    private int width;

    private int height;

    /**
     * The constructor is public, so sizes outside the constants can be built, and each still
     * equals any constant with the same width and height.
     */
    public VideoFormat(String value, int width, int height) {
        this.value = value;
        this.width = width;
        this.height = height;
    }

    /**
     * Walks an if-else chain and returns the constant of the branch matching the code: for
     * example, 7 gives VGA (640x480) and 53 gives UNKNOWN. A code with no branch returns null, so
     * callers must check the result before calling getWidth or getHeight.
     */
    public static VideoFormat fromCode(int code){

        if (53 == code){
            return UNKNOWN;
        } else if (0 == code){
            return SQCIF;
        } else if (1 == code){
            return QCIF;
        } else if (6 == code){
            return SIF;
        } else if (2 == code){
            return CIF;
        } else if (24 == code){
            return SIF_2;
        } else if (25 == code){
            return CIF_2;
        } else if (8 == code){
            return VGA_DIV_4;
        } else if (6 == code){
            return NTSC_DIV_4;
        } else if (7 == code){
            return VGA;
        } else if (5 == code){
            return NTSC;
        } else if (5 == code){
            return SIF_4;
        } else if (3 == code){
            return CIF_4;
        } else if (4 == code){
            return CIF_16;
        } else if (9 == code){
            return SVGA;
        } else if (10 == code){
            return SVGA_DIV_4;
        } else if (11 == code){
            return XGA;
        } else if (12 == code){
            return XGA_DIV_4;
        } else if (13 == code){
            return XGA_DIV_16;
        } else if (14 == code){
            return HHRVGA;
        } else if (15 == code){
            return VR_CIF;
        } else if (16 == code){
            return VR_SIF;
        } else if (18 == code){
            return RES_1280_720_P;
        } else if (17 == code){
            return SXGA;
        } else if (19 == code){
            return RES_512_288;
        } else if (20 == code){
            return RES_672_384;
        } else if (21 == code){
            return RES_768_448;
        } else if (22 == code){
            return RES_848_480;
        } else if (23 == code){
            return RES_1024_576;
        } else if (24 == code){
            return RES_704_240;
        } else if (25 == code){
            return RES_704_288;
        } else if (26 == code){
            return RES_640_368;
        } else if (27 == code){
            return RES_432_240;
        } else if (28 == code){
            return RES_480_320;
        } else if (29 == code){
            return EXTENDED_RES;
        } else if (29 == code){
            return HD_1920_1080;
        } else {
            return null;
        }
    }


    /**
     * Compares only width and height, so SIF and NTSC_DIV_4 (both 352x240) are equal, as are NTSC
     * and SIF_4 (both 704x480). Any object that is not a VideoFormat, including null, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof  VideoFormat){
            VideoFormat o = (VideoFormat) obj;
            return (o.getWidth() == width) && (o.getHeight() == height);
        }else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Prints the class name and label, so two equal formats can still produce different
        // strings.
        return VideoFormat.class.getName() + "[value=" + value + ",width=" + width + ",height=" + height + "]";
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Sums the dimensions, which gives equal formats equal hashes. Unequal formats can collide:
     * HHRVGA (320+480) and RES_480_320 (480+320) both hash to 800.
     */
    @Override
    public int hashCode() {
        return width + height;
    }
}
