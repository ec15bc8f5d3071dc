/*
 * Produces an h1_2 from a z.m_2 source and a composer.
 */
package w;

public interface g1_2 {
    h1_2 d(z.m_2 source, m0.k_2 composer);
}
