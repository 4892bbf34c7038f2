package load;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * Glide's ResourceEncoder under the name the type registry uses.
 */
public interface TypeHandler extends ResourceEncoder {
}
