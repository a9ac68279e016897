package app.di;

public final class FactoryHolder {

    public final SwitchingProvider provider;

    /**
     * Holds the SwitchingProvider that built it in case 0.
     */
    public FactoryHolder(SwitchingProvider switchingProvider) {
        this.provider = switchingProvider;
    }

}
