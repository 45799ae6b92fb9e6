package org.elrevo.model.sudoku.rulemanagement;

import java.util.List;

import org.elrevo.model.sudoku.field.Cell;
import org.elrevo.model.sudoku.field.Field;

/**
 * RuleDecorator is an abstract implementation of the Rule interface, to enable easy decoration of existing Rule objects.
 * Decorators are useful as additional pieces in the rule pipeline. They add more specifications.
 * <p>
 * While decorating a rule, the pipeline can get manipulated by altering the List returned by the decorated Rule,
 * which is available through <code>getDecoratedRule</code>.
 */
public abstract class RuleDecorator implements Rule {

	private static final long serialVersionUID = 1L;

	/**
	 * The decoratable base rule.
	 */
	private Rule baseRule;

	/**
	 * Creates a RuleDecoration around <code>baseRule</code>.
	 *
	 * @param baseRule base rule to be decorated
	 */
	public RuleDecorator(final Rule baseRule) {
		// A decorator always wraps a base rule, so getDecoratedRule never returns null.
		if (baseRule == null) {
			throw new IllegalArgumentException();
		}

		this.baseRule = baseRule;
	}

	/**
	 * Returns the decorated (base) Rule.
	 *
	 * @return The decorated base rule.
	 */
	protected Rule getDecoratedRule() {
		// Subclasses refine the list this rule returns. It may be unmodifiable and shared, so copy
		// it before changing it.
		return this.baseRule;
	}

	/**
	 * Returns a list of allowed natural integer numbers in the range (1, ... (Left-hand side is inclusive, right-hand
	 * side can be in any range bigger than zero). The given Cell object will not be
	 * manipulated.
	 * <p>
	 * The range is rule-specific.
	 *
	 * @param field The source, whose cells will be accessed
	 * @param group A sequence of indices specifies which cells are included
	 * @param cell The Cell from which this list is built
	 * @return A natural integer number list with a range of (1, + Inf).
	 */
	@Override
	public abstract List<Integer> getValidValues(Field<Cell> field, DependencyGroup group, Cell cell);
}
