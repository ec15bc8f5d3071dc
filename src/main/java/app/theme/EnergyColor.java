/*
 * Common type of the energy color singletons; toList yields each one's list.
 */
package app.theme;

import java.util.List;

public interface EnergyColor {
   List toList();
}
