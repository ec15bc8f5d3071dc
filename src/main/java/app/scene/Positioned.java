package app.scene;

import app.sampling.FloatPoint;

/**
 * Anything that exposes a FloatPoint position.
 */
public interface Positioned {
    FloatPoint getPosition();
}
