/*
 * Holds share parameters (title, description, webpage and image URLs, interaction ids) with plain
 * accessors, plus a scene number that setInteractiveName derives from the interaction name.
 * Because both setScene and setInteractiveName write scene, whichever runs last wins for the three
 * recognized names; type starts at 1 and every string starts empty.
 */
package com.android.cloud.webviewkt.model;

public final class WxShare {
    private String interactiveDetailID = "";

    public final void setInteractiveDetailID(String interactiveDetailID) {
        this.interactiveDetailID = interactiveDetailID;
    }

    public final void setInteractiveID(String interactiveID) {
        this.interactiveID = interactiveID;
    }

    // Picks the share scene from the interaction name: chat 0, moments 1, favorites 2.
    public final void setInteractiveName(String value) {
        // Compares the hash first to pick a branch, then equals confirms the exact string, so a
        // different name with a matching hash is not taken; a null value throws
        // NullPointerException here.
        int hashCode = value.hashCode();
        if (hashCode != -1361733667) {
            if (hashCode != 164764449) {
                if (hashCode == 1989224273 && value.equals("shareWeixinCircle")) {
                    this.scene = 1;
                }
            } else if (value.equals("shareWeixin")) {
                this.scene = 0;
            }
        } else if (value.equals("shareWeixinFavorite")) {
            this.scene = 2;
        }

        // Stored even when the name matched no branch; scene then keeps its previous value, and
        // since equals is case-sensitive, "ShareWeixin" with a capital S leaves it untouched.
        this.interactiveName = value;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getInteractiveDetailID() {
        return this.interactiveDetailID;
    }

    public final String getInteractiveID() {
        return this.interactiveID;
    }

    public final String getInteractiveName() {
        return this.interactiveName;
    }

    public final int getScene() {
        return this.scene;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final String getWebpageUrl() {
        return this.webpageUrl;
    }

    private int type = 1;
    /**
     * Defaults to 0, the same value shareWeixin maps to, so an unrecognized name on a new object
     * reads back as scene 0.
     */
    private int scene;
    private String title = "";
    private String description = "";
    private String webpageUrl = "";
    private String imageUrl = "";
    private String interactiveName = "";
    private String interactiveID = "";


    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setScene(int scene) {
        this.scene = scene;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
