/*
 * Exposes the injected cost repository to screens through a view model, and keeps no state of its
 * own.
 */
package com.evmerix.app.viewmodels;

import androidx.lifecycle.ViewModel;

import cost.CostRepository;

public final class ImageCostViewModel extends ViewModel {
    public final CostRepository repository;

    public ImageCostViewModel(CostRepository costRepository) {
        this.repository = costRepository;
    }

}
