package app.state

/**
 * The user's plan: free, hobby or pro.
 */
interface PlanType

object FreePlan : PlanType

object HobbyPlan : PlanType

object ProPlan : PlanType
