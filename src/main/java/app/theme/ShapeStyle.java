/*
 * Three field-less ShapeStyle constants, created at class load and told apart by which constant a
 * caller holds.
 */
package app.theme;

import shared.ShapeBase;

public final class ShapeStyle extends ShapeBase {
   public static final ShapeStyle roundShape;
   public static final ShapeStyle squareShape;
   public static final ShapeStyle pillShape;

   static {
      roundShape = new ShapeStyle();
      squareShape = new ShapeStyle();
      pillShape = new ShapeStyle();
   }
}
