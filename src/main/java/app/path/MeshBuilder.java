/*
 * Collects one mesh in fixed arrays: positions as x, y, 0 triples, colors as RGBA quadruples, and
 * indices counted from the mesh's first vertex. writeTo then appends the mesh to shared NIO
 * buffers. Capacities come from sides and are bounded only by Java array bounds.
 */
package app.path;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class MeshBuilder {
    public final float[] positions;
    public final float[] colors;
    public final short[] indices;
    public final short[] remappedIndices;
    public int positionCount = 0;
    public int colorCount = 0;
    public int indexCount = 0;
    public float width = 1.0F;

    public MeshBuilder(int sides, float inWidth) {
        // vec3 for vertices, vec4 for colors
        this.positions = new float[(sides + 8) * 2 * 5 * 3];
        this.colors = new float[(sides + 8) * 2 * 5 * 4];
        this.indices = new short[(sides + 8) * 3 * 8];
        this.remappedIndices = new short[(sides + 8) * 3 * 8];
        this.positionCount = 0;
        this.colorCount = 0;
        this.indexCount = 0;
        this.width = inWidth;
    }


    public final void addColor(float[] color) {
        colors[colorCount++] = color[0];
        colors[colorCount++] = color[1];
        colors[colorCount++] = color[2];
        colors[colorCount++] = color[3];
    }

    public final void addVertex(Vec2f point) {
        positions[positionCount++] = point.x;
        positions[positionCount++] = point.y;
        positions[positionCount++] = 0; // z
    }

    public final void addIndex(short idx) {
        indices[indexCount++] = idx;
    }

    public final void writeTo(FloatBuffer inPositions, FloatBuffer inColors, ShortBuffer inIndices) {
        // need to remap indices to match buffer position
        short startIndex = (short) (inPositions.position() / 3);
        for (int i = 0; i < indexCount; i++) {
            remappedIndices[i] = (short) (startIndex + indices[i]);
        }
        inPositions.put(positions, 0, positionCount);
        inColors.put(colors, 0, colorCount);
        inIndices.put(remappedIndices, 0, indexCount);
    }
}
