package org.elrevo.model.sudoku.rulemanagement;

import java.util.LinkedList;
import java.util.List;

import org.elrevo.model.sudoku.field.Cell;
import org.elrevo.model.sudoku.field.Field;

// This rules ensures that there are no duplicates showing up within the cells of a rule group (of dependency group)
public final class NoDuplicatesRule extends RuleDecorator
{

	private static final long serialVersionUID = 4092324830031527579L;

	/**
	 * Creates a NoDuplicatesRule decoration around baseRule.
	 *
	 * @param baseRule base rule to be decorated
	 */
	public NoDuplicatesRule(final Rule baseRule)
	{
		super(baseRule);
	}

	/**
	 * Returns the list of valid calculated by the decorated base rule, reduced by all values present in other cells within the specified Group.
	 *
	 * @param field The source, whose cells will be accessed
	 * @param group A sequence of indices specifies which cells are included
	 * @param cell The Cell from which this list is built
	 * @return A mutually updated list of valid values for this rule
	 * @throws IllegalArgumentException iff <code>field</code>, <code>group</code> or <code>cell</code> is null
	 * @throws IllegalArgumentException iff <code>cell</code> is no element of <code>field.getCells()</code>
	 */
	@Override
	public List<Integer> getValidValues(final Field<Cell> field, final DependencyGroup group, final Cell cell)
	{
		// contains walks every cell of the field. For DataCell, which keeps Object.equals, the
		// cell must be the very object held by field, not a copy.
		if (field == null || group == null || cell == null || !field.getCells().contains(cell))
		{
			throw new IllegalArgumentException();
		}

		// The base list is copied because the base rule may return a shared unmodifiable list, as
		// UpperLimitRule does. Removing from it directly would throw or alter other cells'
		// results.
		final List<Integer> returnedValues = new LinkedList<>(this.getDecoratedRule().getValidValues(field, group, cell));

		List<Cell> mutualCells;
		try
		{
			mutualCells = group.getCells(field);
		}
		catch (final IllegalArgumentException illegalArgumentException)
		{
			throw illegalArgumentException;
		}

		// Eliminate duplicates (remove by value, not by position)
		for (final Cell mutualCell : mutualCells)
		{
			// Comparing by identity keeps the cell's own value among the candidates, and unset
			// cells exclude nothing. Example: base [1..9], with other cells holding 3 and 7, gives
			// [1, 2, 4, 5, 6, 8, 9].
			if (mutualCell != cell && mutualCell.isSet())
			{
				returnedValues.remove(Integer.valueOf(mutualCell.getValue()));
			}
		}
		return returnedValues;
	}
}
