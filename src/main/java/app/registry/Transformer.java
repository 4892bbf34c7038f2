/*
 * Declares one transform step that turns a Glide Resource into another using Options.
 */
package app.registry;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface Transformer {
    Resource transform(Resource interaction, Options mediaType);
}
