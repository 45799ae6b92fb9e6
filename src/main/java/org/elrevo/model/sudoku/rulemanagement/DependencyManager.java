package org.elrevo.model.sudoku.rulemanagement;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.elrevo.model.sudoku.field.Cell;

// The dependency manager is created from a rule Set.
// For Each combination of rule and set of dependency on defined by
// the rule set, there will be a dependencyGroup created (so a collection of
// DependencyGroups). Furthermore, DependencyGroups are constructed by giving
// a rule and N amount of Cells.
public class DependencyManager implements Serializable
{
	private static final long serialVersionUID = -2881697546235744783L;

	/* ***** Fields ******************************************************* */

	private List<DependencyGroup> groups;

	/* ***** Constructors ************************************************* */

	/**
	 * Initializes the DependencyManager with a List of dependency Groups.
	 *
	 * @param groups this list will by reference be assigned to the DependencyGroup list stored in this DependencyManager.
	 */
	public DependencyManager(final List<DependencyGroup> groups)
	{
		if (groups == null)
		{
			throw new IllegalArgumentException();
		}

		// Unlike DependencyGroup, this does not copy the list, so later changes to the caller's
		// list show through getDependencyGroups.
		this.groups = groups;
	}

	/* ***** Getters/Setters ********************************************** */

	/**
	 * Returns an unmodifiable view of the Dependency group list stored in this object.
	 *
	 * @return an unmodifiable view of the <code>groups</code> field
	 */
	public List<DependencyGroup> getDependencyGroups()
	{
		// The view is read-only, but it reflects changes made through the list passed to the
		// constructor.
		return Collections.unmodifiableList(this.groups);
	}

	/* ***** Getters/Setters ********************************************** */

	/**
	 * Returns a list of dependencyGroups which contains the specified Cell.
	 * <p>
	 * In this case "containing" means containing on a equality check to the index field of the given cell against the
	 * indices field of the DependencyGroup objects in <code>groups</code>.
	 *
	 * @param cell an arbitrary Cell object root
	 * @return list of mutual DependencyGroup objects
	 * @throws IllegalArgumentException iff cell is null
	 */
	public List<DependencyGroup> getDependencyGroupsOfCell(final Cell cell) throws IllegalArgumentException
	{
		if (cell == null)
		{
			throw new IllegalArgumentException();
		}

		final List<DependencyGroup> mutualGroups = new LinkedList<>();
		for (final DependencyGroup dependencyGroup : this.groups)
		{
			for (final int cellIndex : dependencyGroup.getIndices())
			{
				// Matching is by index only, so a cell from a cloned field finds the same groups
				// as the original cell at that index. If no group matches, the result is an empty
				// list; otherwise it follows the order of groups.
				if (cellIndex == cell.getIndex())
				{
					mutualGroups.add(dependencyGroup);
				}

			}
		}

		return mutualGroups;
	}

}
