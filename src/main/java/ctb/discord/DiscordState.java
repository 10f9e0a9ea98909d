package ctb.discord;

/**
 * What the player is doing, as shown in the Discord presence: the main menu, or the game mode
 * being played.
 */
public enum DiscordState {
    MainMenu,
    Assault,
    FinalStand,
    Engagement,
    QuickSkirmish,
    ZombieSurvival,
    KingOfTheHill,
    Warzone
}
