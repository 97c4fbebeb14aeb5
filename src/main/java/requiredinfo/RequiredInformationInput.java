package requiredinfo;

/** What the parent sends the required-information screen; the screen takes nothing from it yet. */
public abstract class RequiredInformationInput {
}
