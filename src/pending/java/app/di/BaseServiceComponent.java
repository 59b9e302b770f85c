package app.di;

import generated.GeneratedComponent;
import managers.ComponentBuilderFactory;
import managers.ServiceHost;
import retained.ComponentOwner;

/**
 * Service-level component type that gathers the service-scoped entry points.
 */
public abstract class BaseServiceComponent implements ComponentOwner, ComponentBuilderFactory.ServiceListener, ServiceHost, GeneratedComponent {
}
