package core;

/**
 * Base of the module list (app.photo.edit.AppModules). A module is a message handler: constructing
 * it registers it with the dispatcher, so the registry keeps no references.
 */
public class ModuleRegistry {
}
