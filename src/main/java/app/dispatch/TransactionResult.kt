/*
 * Passes six transaction arguments, in this order, to the activity's submitEntry and replies with
 * its result.
 */
package app.dispatch

import io.flutter.plugin.common.MethodChannel
import com.selrivan.brivanna.MainActivity
import invocation.ArgumentStore

suspend fun payment(activity: MainActivity, arguments: ArgumentStore, result: MethodChannel.Result) {
  val transactionId = arguments.get("idtransacao") as String?
  val amount = arguments.get("valor") as String?
  val paymentForm = arguments.get("forma") as Int?
  val installments = arguments.get("parcelas") as Int?
  val operationType = arguments.get("tipo") as Int?
  val installmentType = arguments.get("tipoparcela") as Int?
  result.success(activity.submitEntry(transactionId, amount, paymentForm, installments, operationType, installmentType))
}
