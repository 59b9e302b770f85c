package app.di;

import entry.ViewModelComponentFactory;
import generated.GeneratedComponent;

/**
 * View-model-level component type, extended by ActivityScopedComponent.
 */
public abstract class BaseViewModelComponent implements ViewModelComponentFactory.Builder, GeneratedComponent {
}
