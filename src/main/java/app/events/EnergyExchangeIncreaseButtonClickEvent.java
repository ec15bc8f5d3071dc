/*
 * Stateless SceneLoader value used through its single shared instance; every object of this class
 * equals every other and prints as OnEnergyExchangeIncreaseButtonClick.
 */
package app.events;

public final class EnergyExchangeIncreaseButtonClickEvent implements SceneLoader {

    public static final EnergyExchangeIncreaseButtonClickEvent instance = new EnergyExchangeIncreaseButtonClickEvent();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EnergyExchangeIncreaseButtonClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returning a constant keeps hashCode in line with equality by class alone.
        return -280237979;
    }

    @Override
    public final String toString() {
        return "OnEnergyExchangeIncreaseButtonClick";
    }
}
