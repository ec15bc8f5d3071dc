/*
 * One shared OffsetResultBase with no offset fields, reached as EMPTY.
 */
package app.letter;

public final class EmptyOffsetResult extends OffsetResultBase {
    public static final EmptyOffsetResult EMPTY = new EmptyOffsetResult();
}
