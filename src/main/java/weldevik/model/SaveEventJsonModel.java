/*
 * Pairs an event name with a map of parameters as an immutable value whose equality, hash and text
 * form all depend on both fields.
 */
package weldevik.model;

import java.util.Map;

public final class SaveEventJsonModel {
	
	public final String eventName;

	/**
	 * The wildcard lets callers pass maps with any value type. The map is stored as given, so
	 * later changes to it show up in equals and hashCode.
	 */
	public final Map<String, ? extends Object> params;

	public SaveEventJsonModel(
			String eventName,
			Map<String, ? extends Object> params
	) {
		this.eventName = eventName;
		this.params = params;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other)
			return true;

		if (!(other instanceof SaveEventJsonModel))
			return false;

		SaveEventJsonModel saveeventjsonmodel = (SaveEventJsonModel)other;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.eventName, saveeventjsonmodel.eventName))
			return false;

		// Map equality goes by entries, so maps of different classes that hold the same key-value
		// pairs compare equal.
		if (!kotlin.jvm.internal.Intrinsics.areEqual(this.params, saveeventjsonmodel.params))
			return false;

		return true;
	}

	@Override
	public final int hashCode() {
		// Takes the name's hash times 31 and adds the map's hash, the same fold the other models
		// use.
		int hashCode = this.eventName.hashCode();
		hashCode *= 31;
		return this.params.hashCode() + hashCode;
	}

	@Override
	public final String toString() {
		StringBuilder message = new StringBuilder().append("SaveEventJsonModel(eventName=");
		message.append(this.eventName);
		message.append(", params=");
		message.append(this.params);
		message.append(")");
		return message.toString();
	}
}
