package app.auth;

/**
 * Marker interface for the screen presenters
 */
public interface ScreenPresenter {
}
