package app.selection

/**
 * The multilayer side menu's layer selection state; the chosen first-layer entry itself is kept in
 * the view model's first layer.
 */
class SelectionTracker
