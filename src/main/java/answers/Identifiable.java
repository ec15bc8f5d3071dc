package answers;

/**
 * Implemented by anything that exposes an integer id through getId.
 */
public interface Identifiable {
   int getId();
}
