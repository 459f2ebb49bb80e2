package br.com.renrozo.phonecorp.view.components;

/**
 * Told when a ReactionsPanel opens or closes its bubble of reaction options, so the list holding
 * it can stop scrolling meanwhile.
 */
public interface OnReactionBubbleOpen {
    void onVisibilityChanged(boolean open);
}
