// Stand-in for Hood (at.favre.lib.hood.interfaces.actions.ButtonDefinition): a labelled button and what its click does.
package at.favre.lib.hood.interfaces.actions

class ButtonDefinition(val label: CharSequence, val onClickAction: OnClickAction)
