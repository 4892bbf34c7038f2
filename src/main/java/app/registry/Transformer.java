package app.registry;

import load.Options;

import resource.Resource;

public interface Transformer {
    /**
     * Returns a Resource derived from the given one under the given options.
     */
    Resource transform(Resource interaction, Options mediaType);
}
