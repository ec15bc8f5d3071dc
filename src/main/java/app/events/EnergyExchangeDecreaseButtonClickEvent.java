/*
 * Stateless SceneLoader value used through its single shared instance; every object of this class
 * equals every other and prints as OnEnergyExchangeDecreaseButtonClick.
 */
package app.events;

public final class EnergyExchangeDecreaseButtonClickEvent implements SceneLoader {

    public static final EnergyExchangeDecreaseButtonClickEvent instance = new EnergyExchangeDecreaseButtonClickEvent();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EnergyExchangeDecreaseButtonClickEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returning a constant keeps hashCode in line with equality by class alone.
        return 30870665;
    }

    @Override
    public final String toString() {
        return "OnEnergyExchangeDecreaseButtonClick";
    }
}
