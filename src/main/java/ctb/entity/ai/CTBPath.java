package ctb.entity.ai;

/**
 * Open list of CTBPathFinder: a binary min-heap of points ordered by their total estimate
 * (field_75834_g). Each point knows its own slot in the heap, so its estimate can be lowered in
 * place.
 */
public class CTBPath
{
	private CTBPathPoint[] pathPoints = new CTBPathPoint[1024];
	private int count;

	/**
	 * Adds a point that is not yet in the heap.
	 */
	public CTBPathPoint addPoint(CTBPathPoint point)
	{
		if (point.index >= 0)
		{
			throw new IllegalStateException("Point is already in the open list");
		}
		else
		{
			if (this.count == this.pathPoints.length)
			{
				CTBPathPoint[] grown = new CTBPathPoint[this.count << 1];
				System.arraycopy(this.pathPoints, 0, grown, 0, this.count);
				this.pathPoints = grown;
			}

			this.pathPoints[this.count] = point;
			point.index = this.count;
			this.sortBack(this.count++);
			return point;
		}
	}

	/**
	 * Empties the heap.
	 */
	public void func_75848_a()
	{
		for (int i = 0; i < this.count; ++i)
		{
			if (this.pathPoints[i] != null)
				this.pathPoints[i].index = -1;
			this.pathPoints[i] = null;
		}
		this.count = 0;
	}

	/**
	 * Removes and returns the point with the lowest estimate.
	 */
	public CTBPathPoint dequeue()
	{
		CTBPathPoint first = this.pathPoints[0];
		this.pathPoints[0] = this.pathPoints[--this.count];
		this.pathPoints[this.count] = null;

		if (this.count > 0)
		{
			this.sortForward(0);
		}

		first.index = -1;
		return first;
	}

	/**
	 * Gives a point in the heap a new estimate and moves it to its new place.
	 */
	public void changeDistance(CTBPathPoint point, float distance)
	{
		float old = point.field_75834_g;
		point.field_75834_g = distance;

		if (distance < old)
		{
			this.sortBack(point.index);
		}
		else
		{
			this.sortForward(point.index);
		}
	}

	/**
	 * Moves the point at index up towards the root while it is cheaper than its parent.
	 */
	private void sortBack(int index)
	{
		CTBPathPoint point = this.pathPoints[index];
		int parent;

		for (float f = point.field_75834_g; index > 0; index = parent)
		{
			parent = index - 1 >> 1;
			CTBPathPoint parentPoint = this.pathPoints[parent];

			if (f >= parentPoint.field_75834_g)
				break;

			this.pathPoints[index] = parentPoint;
			parentPoint.index = index;
		}

		this.pathPoints[index] = point;
		point.index = index;
	}

	/**
	 * Moves the point at index down while one of its children is cheaper.
	 */
	private void sortForward(int index)
	{
		CTBPathPoint point = this.pathPoints[index];
		float f = point.field_75834_g;

		while (true)
		{
			int left = 1 + (index << 1);
			int right = left + 1;

			if (left >= this.count)
				break;

			CTBPathPoint leftPoint = this.pathPoints[left];
			float leftCost = leftPoint.field_75834_g;
			CTBPathPoint rightPoint;
			float rightCost;

			if (right >= this.count)
			{
				rightPoint = null;
				rightCost = Float.POSITIVE_INFINITY;
			}
			else
			{
				rightPoint = this.pathPoints[right];
				rightCost = rightPoint.field_75834_g;
			}

			if (leftCost < rightCost)
			{
				if (leftCost >= f)
					break;

				this.pathPoints[index] = leftPoint;
				leftPoint.index = index;
				index = left;
			}
			else
			{
				if (rightCost >= f)
					break;

				this.pathPoints[index] = rightPoint;
				rightPoint.index = index;
				index = right;
			}
		}

		this.pathPoints[index] = point;
		point.index = index;
	}

	/**
	 * True when no point is left to look at.
	 */
	public boolean func_75845_e()
	{
		return this.count == 0;
	}
}
