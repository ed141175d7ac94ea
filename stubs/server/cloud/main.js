// Local stand-in for the app's Parse backend: the cloud functions the app calls (see
// src/main/java/ru/ixtefen/usecase/serverInfo and usecase/subscription), each answered from the
// stored rows and the request.
// Card payments are a billing service: this stand-in records each payment the app creates as
// declined ("canceled"); nothing here ever marks a payment "succeeded".
'use strict';

const crypto = require('crypto');

const PAYMENT = 'Payment'; // server-only record of the payments made with createPayment
const USER_PAYMENT_INFO = 'UserPaymentInfo';
const MASTER = { useMasterKey: true };

// Billing period of each ProductIdEnum value, in months.
const PERIOD_MONTHS = {
  WeekSubscription: 0.25,
  MonthSubscription: 1,
  ThreeMonthsSubscription: 3,
  SixMonthsSubscription: 6,
  YearSubscription: 12,
  YearSubscription2: 12,
  LifetimePurchase: 1200,
  LifetimePurchase2: 1200,
};

function requireUser(request) {
  if (!request.user) {
    throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'A logged-in user is required.');
  }
  return request.user;
}

function requireString(params, name) {
  const value = params[name];
  if (typeof value !== 'string' || value.trim() === '') {
    throw new Parse.Error(Parse.Error.VALIDATION_ERROR, `Parameter ${name} must be a non-empty string.`);
  }
  return value;
}

function findPaymentInfo(user) {
  return new Parse.Query(USER_PAYMENT_INFO).equalTo('userPointer', user).descending('updatedAt').first(MASTER);
}

function findPayment(user, transactionId) {
  return new Parse.Query(PAYMENT)
    .equalTo('userPointer', user)
    .equalTo('transactionId', transactionId)
    .first(MASTER);
}

function nextBillingDate(productId, from) {
  const months = PERIOD_MONTHS[productId];
  if (months === undefined) {
    throw new Parse.Error(Parse.Error.VALIDATION_ERROR, `Unknown productId ${productId}.`);
  }
  const date = new Date(from);
  if (months < 1) {
    date.setDate(date.getDate() + Math.round(months * 28));
  } else {
    date.setMonth(date.getMonth() + months);
  }
  return date;
}

function isLoopback(ip) {
  const address = String(ip || '').replace(/^::ffff:/, '');
  return address.startsWith('127.') || address === '::1';
}

function createdPaymentInfo(payment) {
  return JSON.stringify({
    status: payment.get('status'),
    paymentMethodId: payment.get('paymentMethodId'),
    confirmationUrl: payment.get('confirmationUrl'),
    transactionId: payment.get('transactionId'),
    paymentMethod: payment.get('paymentMethod'),
    productId: payment.get('productId'),
    amount: payment.get('amount'),
  });
}

// ServerInfoUseCase.isDefaultLocation: params {}, result Boolean. The local server's default location
// is its own host: true for a client calling from loopback, false otherwise.
Parse.Cloud.define('getServerInfo', (request) => isLoopback(request.ip));

// AndroidFilterUseCase: params {}, result {hasActiveSubscription, reason, subscriptionSource?,
// subscriptionStatus?, productId?} from the caller's UserPaymentInfo row.
Parse.Cloud.define('androidfilter', async (request) => {
  if (!request.user) {
    return { hasActiveSubscription: false, reason: 'no_user' };
  }
  const info = await findPaymentInfo(request.user);
  if (!info) {
    return { hasActiveSubscription: false, reason: 'no_payment_info' };
  }
  const found = { subscriptionSource: USER_PAYMENT_INFO, productId: info.get('productId') || '' };
  if (info.get('hasBillingIssue')) {
    return { hasActiveSubscription: false, reason: 'billing_issue', subscriptionStatus: 'billing_issue', ...found };
  }
  const next = info.get('nextBillingDate');
  if (next && next.getTime() <= Date.now()) {
    return { hasActiveSubscription: false, reason: 'expired', subscriptionStatus: 'expired', ...found };
  }
  const status = info.get('paymentMethodId') ? 'active' : 'cancelled';
  return { hasActiveSubscription: true, reason: 'payment_info', subscriptionStatus: status, ...found };
});

// CancelCurrentSubscriptionRequest: params {userId}, result the caller's UserPaymentInfo object with
// paymentMethodId removed (no further renewals).
Parse.Cloud.define('unsubscribe', async (request) => {
  const user = requireUser(request);
  const userId = request.params.userId;
  if (userId && userId !== user.id) {
    throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'userId is not the logged-in user.');
  }
  const info = await findPaymentInfo(user);
  if (!info) {
    throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'No payment info for this user.');
  }
  info.unset('paymentMethodId');
  await info.save(null, MASTER);
  return info;
});

// CreatePaymentRequest: params {amount, paymentToken, idempotenceKey, userId, platform, isLLC,
// productId}, result a JSON string {status, paymentMethodId, confirmationUrl, transactionId,
// paymentMethod, productId, amount}. The same idempotenceKey gives back the same payment.
Parse.Cloud.define('createPayment', async (request) => {
  const user = requireUser(request);
  const params = request.params;
  const amount = requireString(params, 'amount');
  requireString(params, 'paymentToken');
  const idempotenceKey = requireString(params, 'idempotenceKey');
  const productId = requireString(params, 'productId');
  if (params.userId !== user.id) {
    throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'userId is not the logged-in user.');
  }
  const previous = await new Parse.Query(PAYMENT)
    .equalTo('userPointer', user)
    .equalTo('idempotenceKey', idempotenceKey)
    .first(MASTER);
  if (previous) {
    return createdPaymentInfo(previous);
  }
  const plan = await new Parse.Query('PaidPlan').equalTo('productId', productId).first(MASTER);
  if (!plan) {
    throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, `No paid plan ${productId}.`);
  }
  if (!(Number(amount) >= plan.get('amountRUB'))) {
    throw new Parse.Error(Parse.Error.VALIDATION_ERROR, `amount ${amount} is below the plan price ${plan.get('amountRUB')}.`);
  }
  const payment = new Parse.Object(PAYMENT, {
    transactionId: crypto.randomUUID(),
    status: 'canceled',
    cancellationReason: 'card payments are not available on the local server',
    confirmationUrl: '',
    paymentMethod: 'bank_card',
    paymentMethodId: crypto.randomUUID(),
    productId,
    amount,
    platform: typeof params.platform === 'string' ? params.platform : '',
    isLLC: params.isLLC === true,
    idempotenceKey,
    userPointer: Parse.User.createWithoutData(user.id),
  });
  payment.setACL(new Parse.ACL());
  await payment.save(null, MASTER);
  return createdPaymentInfo(payment);
});

// CheckPaymentStatusRequest: params {transactionId, isLLC}, result a JSON string {transactionId,
// status} with the status stored for the caller's payment.
Parse.Cloud.define('paymentdetails', async (request) => {
  const user = requireUser(request);
  const transactionId = requireString(request.params, 'transactionId');
  const payment = await findPayment(user, transactionId);
  if (!payment || payment.get('isLLC') !== (request.params.isLLC === true)) {
    throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, `No payment ${transactionId}.`);
  }
  return JSON.stringify({ transactionId, status: payment.get('status') });
});

// FetchUserPaymentInfo: params {transactionId, paymentMethod, paymentMethodId, productId, platform,
// amount}, result the caller's UserPaymentInfo object, written only for a succeeded payment.
Parse.Cloud.define('userpaymentinfo', async (request) => {
  const user = requireUser(request);
  const transactionId = requireString(request.params, 'transactionId');
  const payment = await findPayment(user, transactionId);
  if (!payment) {
    throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, `No payment ${transactionId}.`);
  }
  if (payment.get('status') !== 'succeeded') {
    throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, `Payment ${transactionId} is ${payment.get('status')}, not succeeded.`);
  }
  const info = (await findPaymentInfo(user)) || new Parse.Object(USER_PAYMENT_INFO);
  const acl = new Parse.ACL();
  acl.setReadAccess(user, true);
  acl.setWriteAccess(user, true);
  info.setACL(acl);
  info.set({
    transactionId,
    paymentMethod: payment.get('paymentMethod'),
    paymentMethodId: payment.get('paymentMethodId'),
    productId: payment.get('productId'),
    platform: request.params.platform || payment.get('platform'),
    amount: payment.get('amount'),
    nextBillingDate: nextBillingDate(payment.get('productId'), new Date()),
    hasBillingIssue: false,
    userPointer: Parse.User.createWithoutData(user.id),
  });
  await info.save(null, MASTER);
  return info;
});
