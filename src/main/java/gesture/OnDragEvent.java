/*
 * Drag event value holding row and column element counts and a direction, compared field by field.
 */
package gesture;



public final class OnDragEvent extends ItemClickEvent {
   public final int elementsInColumn;
   public final int elementsInRow;
   public final DragDirection dragDirection;

   /**
    * No argument is checked; a null direction is stored as given.
    */
   public OnDragEvent(int elementsInRow, int elementsInColumn, DragDirection dragDirection) {
      super();
      this.elementsInRow = elementsInRow;
      this.elementsInColumn = elementsInColumn;
      this.dragDirection = dragDirection;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnDragEvent)) {
         return false;
      } else {
         OnDragEvent that = (OnDragEvent)other;
         if (this.elementsInRow != that.elementsInRow) {
            return false;
         } else if (this.elementsInColumn != that.elementsInColumn) {
            return false;
         } else {
            // The direction is compared by reference, not with equals.
            return this.dragDirection == that.dragDirection;
         }
      }
   }

   public int hashCode() {
      // Example: 3 per row and 4 per column gives (3*31+4)*31 = 3007, plus the direction's hash. A
      // null direction throws NullPointerException here.
      return (Integer.hashCode(this.elementsInRow) * 31 + Integer.hashCode(this.elementsInColumn)) * 31 + this.dragDirection.hashCode();
   }

   public String toString() {
      // The prefix is OnDrag, not the class name.
      return "OnDrag(elementsInRow=" + this.elementsInRow + ", " + "elementsInColumn=" + this.elementsInColumn + ", " + "dragDirection=" + this.dragDirection + ")";
   }
}
