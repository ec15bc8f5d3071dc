/*
 * Single draw callback c that takes a g1.e_2 scope.
 */
package w;

public interface h1_2 {
    void c(g1.e_2 scope);
}
