package app.sampling

import data.serialization.ImagePosition

/** The stored image position as the FloatPoint that scene and chapter models carry. */
fun ImagePosition.toFloatPoint(): FloatPoint = FloatPoint(x, y)
